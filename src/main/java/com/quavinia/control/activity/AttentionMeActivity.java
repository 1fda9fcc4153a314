/*
 * Lists users fetched from the server, and a tap on a row opens that user's UserDetailActivity.
 * onCreate sets up the title and list, then calls load with a callback. The callback appends to
 * items and posts 1, or stores errorText and posts 2. The handler then binds items to the adapter
 * or shows a toast. title() and load() are the hooks a subclass such as BlackInfoActivity
 * overrides, and both are called from onCreate.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.ImageSaver;
import unnamed.InfoItem;
import unnamed.InfoListAdapter;
import unnamed.ResultCallback;

/**
 * The users who follow me, opened from the messages tab's header; a row opens that user's
 * profile. BlackInfoActivity is the same screen over my blacklist.
 */
public class AttentionMeActivity extends Activity {
	/**
	 * The same list is handed to the adapter and read by position on click, so row positions and
	 * items stay matched.
	 */
	private final ArrayList<InfoItem> items = new ArrayList<InfoItem>();
	private InfoListAdapter adapter;
	private String errorText;

	// 1 = list loaded, 2 = refused or failed: toast errorText.
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Refused or failed answers leave items as they were.
				adapter.setItems(items);
			} else {
				NewToast.makeText(AttentionMeActivity.this, R.drawable.fail, errorText,
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_list);
		MyLoveApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.id_title_name)).setText(title());
		findViewById(R.id.titlebar_goback).setOnClickListener(view -> finish());
		ListView listView = (ListView) findViewById(R.id.user_list);
		adapter = new InfoListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent(this, UserDetailActivity.class);
			// The tapped row's uid is passed as "tuid", with an empty "from".
			intent.putExtra("tuid", items.get(position).getUid());
			intent.putExtra("from", "");
			startActivity(intent);
		});
		// Falls back to "0" when no uuid is stored.
		String uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "0");
		load(AppUtils.getClientId(this), AppUtils.getClientVersion(this), uuid,
				new ResultCallback<HashMap<String, Object>>() {
					public void onStart() {
					}

					public void onSuccess(HashMap<String, Object> result) {
						if ("1".equals(result.get("rstcode"))) {
							items.addAll((ArrayList<InfoItem>) result.get("array"));
							handler.sendEmptyMessage(1);
						} else {
							String text = (String) result.get("rsttext");
							// A missing, empty or literal "null" text is replaced by the default
							// message.
							errorText = TextUtils.isEmpty(text) || text.equals("null")
									? "获取数据失败，请稍后重试" : text;
							handler.sendEmptyMessage(2);
						}
					}

					public void onFailure() {
						errorText = "获取数据失败，请稍后重试";
						handler.sendEmptyMessage(2);
					}
				});
	}

	/**
	 * Title hook; a subclass returns its own page name.
	 */
	String title() {
		return "谁关注了我";
	}

	/**
	 * Fetch hook; the default asks ImageSaver for my followers, and the callback is passed through
	 * unchanged.
	 */
	void load(String clientId, String version, String uuid,
			ResultCallback<HashMap<String, Object>> callback) {
		ImageSaver.getInstance().getFollowers(clientId, version, uuid, callback);
	}
}
