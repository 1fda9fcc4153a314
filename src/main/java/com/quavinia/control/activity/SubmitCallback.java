/*
 * Reports the greeting request to BasicInfoActivity's handler, storing the text to show in
 * resultText before sending the code.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/** Result of the bulk greeting: 1 on start, 7 when sent, 3 with the refusal in resultText, 4 on failure. */
class SubmitCallback implements ResultCallback<HashMap<String, String>> {
	final BasicInfoActivity activity;

	SubmitCallback(BasicInfoActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		activity.handler.sendEmptyMessage(1);
	}

	public void onSuccess(HashMap<String, String> result) {
		String text = result.get("rsttext");
		// An empty rsttext or the literal "null" counts as no text, so a fixed success or failure
		// message is used instead.
		boolean noText = TextUtils.isEmpty(text) || text.equals("null");
		if ("1".equals(result.get("rstcode"))) {
			activity.resultText = noText ? "打招呼成功" : text;
			activity.handler.sendEmptyMessage(7);
		} else {
			activity.resultText = noText ? "打招呼失败，请稍后重试" : text;
			activity.handler.sendEmptyMessage(3);
		}
	}

	/**
	 * A network failure carries no text; code 4 alone tells the handler what happened.
	 */
	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
