/*
 * Handles the result of fetching new chat messages from the server and hands the UI work to the
 * activity's handler. Both outcomes set dataReady, which lets the poll task start the next fetch.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

class ChatLoveLoadCallback implements ResultCallback<HashMap<String, Object>> {

	final ChatLoveActivity activity;

	ChatLoveLoadCallback(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		activity.dataReady = true;
		// On rstcode "1", the old pending list is dropped and the server's reqtime is stored under
		// the userId_friendId key that the poll task reads (user 7 and friend 9 give "7_9"). The
		// new array then becomes pendingMessages for handler code 0 to save and show.
		if (result.get("rstcode").equals("1")) {
			if (activity.pendingMessages != null) {
				activity.pendingMessages.clear();
				activity.pendingMessages = null;
			}
			String reqTime = (String) result.get("reqtime");
			activity.editor.putString(activity.userId + "_" + activity.friendId, reqTime);
			activity.editor.commit();
			activity.pendingMessages = (ArrayList<ChatMessage>) (result.get("array"));
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		} else {
			// Uses the server's rsttext unless it is empty or the literal "null", and otherwise a
			// default message; handler code 1 then shows it.
			if (!TextUtils.isEmpty((String) result.get("rsttext")) && !result.get("rsttext").equals("null")) {
				activity.errorText = (String) result.get("rsttext");
			} else {
				activity.errorText = "获取私信失败，请稍后重试";
			}
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		activity.dataReady = true;
		Message message = new Message();
		message.what = 6;
		activity.handler.sendMessage(message);
	}

}
