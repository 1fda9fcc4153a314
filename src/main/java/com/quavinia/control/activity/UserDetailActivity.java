/*
 * Requests one user's data using the stored uuid and the "tuid" extra, then fills the detail views
 * from the returned string map. Both callback outcomes are posted to a main-looper handler, so
 * views are touched only on the UI thread. Degree and income ids become names through the option
 * lists from AppUtils, and marriage through AppUtils.getMarriageText.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.DegreeOption;
import unnamed.MoneyOption;
import unnamed.ResultCallback;
import unnamed.SearchRequester;

/**
 * The profile of the user "tuid" as the server sends it: avatar, nickname, age, height, city,
 * status text, and degree, income and marriage.
 */
public class UserDetailActivity extends Activity {
	/**
	 * Bound to the main looper explicitly, so posting works no matter which thread the callback
	 * runs on.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_detail);
		MyLoveApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.title_back_tv)).setText("返回");
		((TextView) findViewById(R.id.id_title_name)).setText("个人资料");
		findViewById(R.id.titlebar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Defaults to "0" when no uuid is stored.
		String uuid = getSharedPreferences("mylove", MODE_PRIVATE).getString("uuid", "0");
		SearchRequester.getInstance().getUser(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				uuid, getIntent().getStringExtra("tuid"), new ResultCallback<HashMap<String, String>>() {
					public void onStart() {
					}

					public void onSuccess(final HashMap<String, String> result) {
						handler.post(new Runnable() {
							public void run() {
								// Only rstcode "1" shows the profile; otherwise the toast shows
								// the server's rsttext, or the generic text when rsttext is empty.
								if ("1".equals(result.get("rstcode"))) {
									showUser(result);
								} else {
									showError(TextUtils.isEmpty(result.get("rsttext")) ? "获取数据失败，请稍后重试"
											: result.get("rsttext"));
								}
							}
						});
					}

					public void onFailure() {
						handler.post(new Runnable() {
							public void run() {
								showError("获取数据失败，请稍后重试");
							}
						});
					}
				});
	}

	/**
	 * A short toast with the fail icon, used for both refusal and failure.
	 */
	private void showError(String text) {
		NewToast.makeText(this, R.drawable.fail, text, Toast.LENGTH_SHORT).show();
	}

	private void showUser(HashMap<String, String> user) {
		((TextView) findViewById(R.id.detail_name)).setText(user.get("nickname"));
		((TextView) findViewById(R.id.detail_info)).setText(user.get("age") + "岁 " + user.get("height")
				+ "cm " + user.get("province") + " " + user.get("city"));
		// "", "null" and "0" mean no status, as in AttentionAdapter.
		String status = user.get("status");
		((TextView) findViewById(R.id.detail_status)).setText(TextUtils.isEmpty(status)
				|| status.equals("null") || status.equals("0") ? "" : status);
		((TextView) findViewById(R.id.detail_more)).setText(degreeName(user.get("degree")) + " "
				+ moneyName(user.get("income")) + " " + AppUtils.getMarriageText(user.get("marry")));
		// The moren image is shown while loading, for an empty URL and on failure; loaded images
		// are kept in memory.
		DisplayImageOptions opts = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(user.get("faceurl"),
				(ImageView) findViewById(R.id.detail_avatar), opts);
	}

	/**
	 * Compares id with the degree options from index 1 up to index size minus 2 and returns the
	 * first matching name. With no match it returns "", which leaves an empty slot in the combined
	 * line.
	 */
	private static String degreeName(String id) {
		ArrayList<DegreeOption> list = AppUtils.getDegreeList();
		for (int i = 1; i < list.size() - 1; i++) {
			if (list.get(i).getId().equals(id)) {
				return list.get(i).getName();
			}
		}
		return "";
	}

	/**
	 * The same lookup as degreeName, over the income options: an id that matches entry 2 returns
	 * that entry's name, and an unknown id returns "".
	 */
	private static String moneyName(String id) {
		ArrayList<MoneyOption> list = AppUtils.getMoneyList();
		for (int i = 1; i < list.size() - 1; i++) {
			if (list.get(i).getId().equals(id)) {
				return list.get(i).getName();
			}
		}
		return "";
	}
}
