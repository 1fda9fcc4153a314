package com.quavinia.control.activity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

/**
 * Takes the server's new notices: "1" saves reqtime under "<userId>_<friendId>" and hands the
 * notices to handler code 0, a refusal shows rsttext (1), a failure code 2.
 */
class ChatNoticeLoadCallback implements ResultCallback<HashMap<String, Object>> {

	final ChatNoticeActivity activity;

	ChatNoticeLoadCallback(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		activity.dataReady = true;
		if ("1".equals(result.get("rstcode"))) {
			activity.prefs.edit().putString(activity.userId + "_" + activity.friendId, (String) result.get("reqtime")).commit();
			activity.pendingMessages = (ArrayList<ChatMessage>) result.get("array");
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.errorText = (String) result.get("rsttext");
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onFailure() {
		activity.dataReady = true;
		activity.handler.sendEmptyMessage(2);
	}

}
