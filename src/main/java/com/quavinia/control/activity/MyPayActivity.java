/*
 * Shows the product name, duration and price passed as intent extras. The commit button pays
 * through BillingStandIn, which closes the page on success and shows a toast otherwise; the back
 * button just closes the page.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import billing.BillingStandIn;

/** 支付: shows what is paid for (typename, time in months, money) and pays it through the billing service. */
public class MyPayActivity extends Activity implements View.OnClickListener {
	private String time, money, pic, typename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mypay);
		Intent intent = getIntent();
		time = intent.getStringExtra("time");
		money = intent.getStringExtra("money");
		pic = intent.getStringExtra("pic");
		typename = intent.getStringExtra("typename");
		((TextView) findViewById(R.id.id_title_name)).setText("支付");
		((TextView) findViewById(R.id.pay_name)).setText(typename);
		((TextView) findViewById(R.id.pay_time)).setText("时长：" + time + "个月");
		((TextView) findViewById(R.id.pay_money)).setText("金额：" + money + "元");
		findViewById(R.id.titlebar_goback).setOnClickListener(this);
		findViewById(R.id.pay_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pay_commit) {
			// The pay key joins the pic and time extras, so pic "vip" and time "3" give "vip3";
			// typename and money are passed as they were received.
			if (BillingStandIn.pay(pic + time, typename, money)) {
				finish();
			} else {
				NewToast.makeText(this, R.drawable.fail, "支付未完成", 0).show();
			}
		} else {
			// The only other view with this listener is the back button.
			finish();
		}
	}
}
