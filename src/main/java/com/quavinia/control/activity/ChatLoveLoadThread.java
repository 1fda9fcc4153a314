/*
 * Loads stored history for this user and friend in the background into the activity's message
 * list, then sends code 5 so the handler refreshes the list, scrolls to the end and hides loading.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class ChatLoveLoadThread extends Thread {

	final ChatLoveActivity activity;

	ChatLoveLoadThread(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) activity.chatDao.loadHistory(activity.userId, activity.friendId);
		if (list != null && list.size() > 0) {
			activity.messages.addAll(list);
		}
		activity.handler.sendEmptyMessage(5);
	}

}
