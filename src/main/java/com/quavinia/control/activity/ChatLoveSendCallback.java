/*
 * Tracks one outgoing message through a send request. Start refreshes the list with code 3.
 * Rstcode "1" marks the message "001" in memory and in the database, then sends code 4, which
 * refreshes and starts a sync. Any other code, or a failure, marks it "003" so the row shows
 * resend, and sends code 2.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

class ChatLoveSendCallback implements ResultCallback<HashMap<String, String>> {

	final ChatLoveActivity activity;
	final ChatMessage message;

	ChatLoveSendCallback(ChatLoveActivity activity, ChatMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		String rstcode = result.get("rstcode");
		if (rstcode.equals("1")) {
			message.setStatus("001");
			activity.chatDao.updateStatus("001", message.getMessageId(), activity.friendId,activity.userId);
			activity.handler.sendEmptyMessage(4);
		} else {
			message.setStatus("003");
			activity.chatDao.updateStatus("003", message.getMessageId(), activity.friendId,activity.userId);
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onFailure() {
		message.setStatus("003");
		activity.chatDao.updateStatus("003", message.getMessageId(), activity.friendId,activity.userId);
		activity.handler.sendEmptyMessage(2);
	}

}
