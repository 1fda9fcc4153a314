/*
 * Shows a loading dialog, requests the user's notices and reports back through the handler. The
 * callback first stores its data in notices or errorText and then sends an empty message, so the
 * handler reads fields that were set before the send. Every code dismisses the dialog before
 * acting.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.fragment.NoticeAdapter;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.NoticeItem;
import unnamed.ResultCallback;

/** 新通知: the signed-in user's notices from the server. */
public class NewInfoActivity extends Activity {

	private NoticeAdapter adapter;
	private Dialog progressDialog;
	private ArrayList<NoticeItem> notices;
	private String errorText;

	/** 1 shows the notices, 2 the server's refusal, 3 the failure. */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Hiding first means the dialog goes away on success, refusal and failure alike.
			hideLoading();
			switch (msg.what) {
			case 1:
				adapter.setItems(notices);
				break;
			case 2:
				NewToast.makeText(NewInfoActivity.this, R.drawable.fail, errorText, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				NewToast.makeText(NewInfoActivity.this, R.drawable.fail, "获取通知失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_info);
		((TextView) findViewById(R.id.id_title_name)).setText("新通知");
		findViewById(R.id.titlebar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter must exist before the request, since the handler fills it on code 1.
		adapter = new NoticeAdapter(this);
		((ListView) findViewById(R.id.new_info_list)).setAdapter(adapter);
		progressDialog = AppUtils.createLoadingDialog(this);
		// Shown before the request, so progress is visible until the first answer; hideLoading is
		// the only place that closes it.
		progressDialog.show();
		ApiClient.getInstance().getNotices(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				AppUtils.getUserId(), new ResultCallback<HashMap<String, Object>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, Object> result) {
						if ("1".equals(result.get("rstcode"))) {
							notices = (ArrayList<NoticeItem>) result.get("array");
							handler.sendEmptyMessage(1);
						} else {
							errorText = (String) result.get("rsttext");
							handler.sendEmptyMessage(2);
						}
					}

					@Override
					public void onFailure() {
						// A network failure uses the fixed text in case 3, not errorText.
						handler.sendEmptyMessage(3);
					}
				});
	}

	/**
	 * Nulls the field after dismissing, so a second call does nothing.
	 */
	private void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
