package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Result of the profile save: 1 on start; 5 with resultText and, when the answer carries "coin",
 * coinText; 3 with the refusal in resultText; 4 on failure.
 */
class SubmitResultCallback implements ResultCallback<HashMap<String, String>> {
	final BasicInfoActivity activity;

	SubmitResultCallback(BasicInfoActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		activity.handler.sendEmptyMessage(1);
	}

	public void onSuccess(HashMap<String, String> result) {
		String text = result.get("rsttext");
		boolean noText = TextUtils.isEmpty(text) || text.equals("null");
		if ("1".equals(result.get("rstcode"))) {
			activity.resultText = noText ? "保存成功" : text;
			String coin = result.get("coin");
			activity.coinText = TextUtils.isEmpty(coin) ? "" : "完善资料奖励" + coin + "金币";
			activity.handler.sendEmptyMessage(5);
		} else {
			activity.resultText = noText ? "保存失败，请稍后重试" : text;
			activity.handler.sendEmptyMessage(3);
		}
	}

	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
