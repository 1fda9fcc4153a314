/*
 * Runs the account page: onCreate wires the views and calls loadAccountInfo, which shows a loading
 * dialog and asks the server for the account. AccountInfoCallback writes the answer into this
 * activity's package-visible fields, then posts a code to handler. BannerScrollTask and
 * startVipPay post to the same handler. VIP rows are built by showVipOptions, and each row's
 * VipPayClickListener leads to a payment. onDestroy closes the dialog and stops the banner
 * scheduler.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import billing.BillingStandIn;
import unnamed.AccountRecord;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.VipOption;

/**
 * 我的账户: balance, coin records, banners and the VIP offers, loaded from the server; a VIP offer
 * is paid here through the billing service or on MyPayActivity (VipPayClickListener).
 */
public class AccountActivity extends Activity {
	TextView balanceView;
	View recordView;
	ViewPager bannerPager;
	LinearLayout vipList;
	RecordAdapter recordAdapter;
	AccountHandler handler = new AccountHandler(this);
	/**
	 * Stays null until something starts the banner; onDestroy stops it only when set.
	 */
	ScheduledExecutorService bannerScheduler;
	Dialog loadingDialog;
	/**
	 * balance, bannerText and errorText are written by AccountInfoCallback before it posts to
	 * handler, so they stay null until the first answer.
	 */
	String uuid, fromTag, balance, bannerText, errorText;
	/**
	 * Read by BannerAdapter for its pages and by BannerScrollTask, which steps bannerIndex modulo
	 * its length.
	 */
	String[] bannerItems;
	int bannerIndex;
	/**
	 * Null rather than empty when the server sends an empty list, as AccountInfoCallback stores
	 * it.
	 */
	ArrayList<AccountRecord> records;
	/**
	 * Set from the answer; showVipOptions walks it, so it must be set before that call.
	 */
	ArrayList<VipOption> vipOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account);
		MyLoveApplication.getInstance().addActivity(this);
		fromTag = getIntent().getStringExtra("from");
		uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "");
		((TextView) findViewById(R.id.id_title_name)).setText("我的账户");
		findViewById(R.id.titlebar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		balanceView = (TextView) findViewById(R.id.account_balance);
		bannerPager = (ViewPager) findViewById(R.id.account_banner);
		vipList = (LinearLayout) findViewById(R.id.account_vip_list);
		recordView = findViewById(R.id.account_records);
		recordAdapter = new RecordAdapter(this);
		((ListView) recordView).setAdapter(recordAdapter);
		loadAccountInfo();
	}

	final void loadAccountInfo() {
		// On a finishing activity no dialog is shown, but the request is still sent.
		if (!isFinishing()) {
			loadingDialog = AppUtils.createLoadingDialog(this);
			loadingDialog.show();
		}
		ApiClient.getInstance().getAccountInfo(AppUtils.getClientId(this), AppUtils.getClientVersion(this), uuid,
				new AccountInfoCallback(this));
	}

	/**
	 * Nulling the field makes a second call, such as the one from onDestroy after the answer
	 * arrived, do nothing.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void refreshRecords() {
		recordAdapter.notifyDataSetChanged();
	}

	/** One row per VIP offer, each paid through its VipPayClickListener. */
	final void showVipOptions() {
		// Clearing first keeps a reload from adding every offer a second time.
		vipList.removeAllViews();
		for (VipOption option : vipOptions) {
			// Inflated without attaching so the row gets the list's layout params; addView then
			// attaches it once.
			View row = LayoutInflater.from(this).inflate(R.layout.account_vip_item, vipList, false);
			((TextView) row.findViewById(R.id.vip_name)).setText(option.getProductName());
			((TextView) row.findViewById(R.id.vip_desc)).setText(option.getDesc());
			((TextView) row.findViewById(R.id.vip_price)).setText(option.getPrice() + "元");
			row.setOnClickListener(new VipPayClickListener(this, option));
			vipList.addView(row);
		}
	}

	/** Pays the offer through the billing service; paid, the account is loaded again (code 3). */
	final void startVipPay(String productId, String productName, String price, String time, String orderType,
			String desc, String icon, String remark) {
		// A completed payment posts 3 to reload the account; an unfinished one shows a toast and
		// leaves the page as it is.
		if (BillingStandIn.pay(productId, productName, price)) {
			handler.sendEmptyMessage(3);
		} else {
			NewToast.makeText(this, R.drawable.fail, "支付未完成", 0).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideLoading();
		// Null when no banner schedule was ever started.
		if (bannerScheduler != null) {
			bannerScheduler.shutdownNow();
		}
	}
}
