/*
 * Loads the gift depot once in onCreate and, on rstcode "1", posts its list to the handler as code
 * 1, which refills the adapter. A tap sends the tapped gift's gid to tuid, and the send callback
 * maps its answer to code 2 for success, 3 for the server's rsttext or 4 for a network failure.
 * The depot request posts nothing on a refusal or failure, so the list then stays empty.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DepotGift;
import unnamed.GiftDepotAdapter;
import unnamed.NetworkRequester;
import unnamed.ResultCallback;

/** 送礼物: the gifts I hold; tapping one gives it to tuid. */
public class GiftActivity extends Activity {
	private GiftDepotAdapter adapter;

	/**
	 * Both request callbacks post here, so the adapter and toasts are touched on the handler's
	 * thread. Any code other than 1, 2 or 3 falls through to the network toast.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				adapter.setItems((ArrayList<DepotGift>) msg.obj);
			} else if (msg.what == 2) {
				NewToast.makeText(GiftActivity.this, R.drawable.suc, "赠送成功", Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				NewToast.makeText(GiftActivity.this, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT).show();
			} else {
				NewToast.makeText(GiftActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift);
		MyLoveApplication.getInstance().addActivity(this);
		final String tuid = getIntent().getStringExtra("tuid");
		findViewById(R.id.titlebar_goback).setOnClickListener(v -> finish());
		((TextView) findViewById(R.id.id_title_name)).setText("送礼物");
		ListView listView = (ListView) findViewById(R.id.gift_lv);
		adapter = new GiftDepotAdapter(this);
		listView.setAdapter(adapter);
		// The gid is read from the adapter at tap time, so it matches the list last set by code 1.
		listView.setOnItemClickListener((parent, view, position, id) -> NetworkRequester.getInstance().sendGift(
				AppUtils.getClientId(this), AppUtils.getClientVersion(this), AppUtils.getUserId(), tuid,
				((DepotGift) adapter.getItem(position)).getGid(), new ResultCallback<HashMap<String, String>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, String> result) {
						if ("1".equals(result.get("rstcode"))) {
							handler.sendEmptyMessage(2);
						} else {
							// rsttext travels in obj, and code 3 casts it back to String for the
							// toast.
							handler.obtainMessage(3, result.get("rsttext")).sendToTarget();
						}
					}

					@Override
					public void onFailure() {
						handler.sendEmptyMessage(4);
					}
				}));
		// Runs after the tap listener is set; taps before the list arrives have no rows to hit.
		ApiClient.getInstance().getGiftDepot(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				AppUtils.getUserId(), new ResultCallback<HashMap<String, Object>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, Object> result) {
						if ("1".equals(result.get("rstcode"))) {
							handler.obtainMessage(1, result.get("list")).sendToTarget();
						}
					}

					@Override
					public void onFailure() {
					}
				});
	}
}
