/*
 * Opens the 开通VIP page, runs the VIP payment as soon as it is created, and shows in buy_tv whether
 * it was paid.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;

import billing.BillingStandIn;

/**
 * 开通VIP: sends the VIP purchase to the billing service and shows whether it was paid.
 */
public class BuyWebActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.buy_web);
        MyLoveApplication.getInstance().addActivity(this);

        // The back button only closes the page; the payment result is not passed back.
        findViewById(R.id.titlebar_goback).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.id_title_name)).setText("开通VIP");

        // Called directly in onCreate with product id "vip", so the result text is set only after
        // the call returns.
        boolean paid = BillingStandIn.pay("vip", "VIP会员", "");
        ((TextView) findViewById(R.id.buy_tv)).setText(paid ? "支付成功，已开通VIP会员" : "支付未完成，VIP会员未开通");
    }
}
