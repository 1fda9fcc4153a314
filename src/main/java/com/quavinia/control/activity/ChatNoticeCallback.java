/*
 * Implements the three ResultCallback hooks for the notice screen with empty bodies, so start,
 * success and failure lead to no action.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChatNoticeCallback implements ResultCallback<HashMap<String, String>> {

	final ChatNoticeActivity activity;

	ChatNoticeCallback(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
	}

	@Override
	public void onFailure() {

	}

}
