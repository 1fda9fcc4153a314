/*
 * Loads stored history for this user and friend in the background into the notice screen's list,
 * then sends code 3 so the handler refreshes, scrolls to the end and hides loading.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class ChatNoticeLoadThread extends Thread {

	final ChatNoticeActivity activity;

	ChatNoticeLoadThread(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) activity.chatDao.loadHistory(activity.userId, activity.friendId);
		if (list != null && list.size() > 0) {
			activity.messages.addAll(list);
		}
		activity.handler.sendEmptyMessage(3);
	}

}
