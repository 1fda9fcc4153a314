/*
 * Handles the candidates request for BasicInfoActivity, writing its fields before each post to its
 * handler. It posts 1 on start and 6 after storing candidateList and descText. A refusal stores
 * resultText and posts 3, and a failure posts 4.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Candidate;
import unnamed.ResultCallback;

/** Result of the candidates request: 1 on start, 6 with candidateList and descText, 3 with resultText, 4 on failure. */
class CandidatesCallback implements ResultCallback<HashMap<String, Object>> {
	final BasicInfoActivity activity;

	CandidatesCallback(BasicInfoActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		activity.handler.sendEmptyMessage(1);
	}

	@SuppressWarnings("unchecked")
	public void onSuccess(HashMap<String, Object> result) {
		if ("1".equals(result.get("rstcode"))) {
			// Both fields are set before 6 is posted, so the handler reads them filled.
			activity.candidateList = (ArrayList<Candidate>) result.get("list");
			activity.descText = (String) result.get("desc");
			activity.handler.sendEmptyMessage(6);
		} else {
			String text = (String) result.get("rsttext");
			// A missing, empty or literal "null" text is replaced by the default message.
			activity.resultText = TextUtils.isEmpty(text) || text.equals("null") ? "获取推荐失败，请稍后重试" : text;
			activity.handler.sendEmptyMessage(3);
		}
	}

	/**
	 * Posts 4 without setting any text.
	 */
	public void onFailure() {
		activity.handler.sendEmptyMessage(4);
	}
}
