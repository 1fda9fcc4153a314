/*
 * Requests the signed-in user's photo URL list. When the server answers rstcode "1", the list goes
 * to the handler, which builds a grid adapter sized by the screen width. A refusal or a failure
 * leaves the grid empty and shows no message.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.MyPicAdapter;
import unnamed.NetworkRequester;
import unnamed.ResultCallback;

/** 我的照片: the signed-in user's photos from the server. */
public class MyPicsActivity extends Activity {
	private GridView gridView;

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A new adapter is built for each message; "2" and the screen width in pixels are
			// passed to MyPicAdapter as they stand.
			gridView.setAdapter(new MyPicAdapter(MyPicsActivity.this, (ArrayList<String>) msg.obj, "2",
					getResources().getDisplayMetrics().widthPixels));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_pics);
		MyLoveApplication.getInstance().addActivity(this);
		findViewById(R.id.titlebar_goback).setOnClickListener(v -> finish());
		((TextView) findViewById(R.id.id_title_name)).setText("我的照片");
		gridView = (GridView) findViewById(R.id.pics_gv);
		NetworkRequester.getInstance().getMyPhotos(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				AppUtils.getUserId(), new ResultCallback<HashMap<String, Object>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, Object> result) {
						if ("1".equals(result.get("rstcode"))) {
							// The list goes through the handler so that the adapter is set on the
							// thread the activity was built on.
							handler.obtainMessage(1, result.get("list")).sendToTarget();
						}
					}

					@Override
					public void onFailure() {
					}
				});
	}
}
