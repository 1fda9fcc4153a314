/*
 * Reports the profile request to BasicInfoActivity's handler, and data goes into the activity's
 * fields before each code is sent so the handler can read them.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.UserProfile;
import unnamed.ResultCallback;

/** Result of the profile request: 1 on start, 2 with profileHelper set, 3 with resultText, 4 on failure. */
class ProfileCallback implements ResultCallback<HashMap<String, Object>> {
	final BasicInfoActivity activity;

	ProfileCallback(BasicInfoActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		activity.handler.sendEmptyMessage(1);
	}

	public void onSuccess(HashMap<String, Object> result) {
		// A "1" answer without a bean is treated like a refusal.
		if ("1".equals(result.get("rstcode")) && result.get("bean") != null) {
			activity.profileHelper = (UserProfile) result.get("bean");
			activity.handler.sendEmptyMessage(2);
		} else {
			String text = (String) result.get("rsttext");
			// An empty rsttext or the literal "null" becomes the generic failure text.
			activity.resultText = TextUtils.isEmpty(text) || text.equals("null") ? "获取信息失败，请稍后重试" : text;
			activity.handler.sendEmptyMessage(3);
		}
	}

	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
