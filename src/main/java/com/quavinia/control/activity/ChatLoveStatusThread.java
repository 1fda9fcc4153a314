/*
 * Goes through the stored history for this conversation in the background and marks every message
 * still at status "002" as "003" in the database, so a send left in progress shows as failed with
 * a resend option. Only the database changes; messages already in memory keep their status.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class ChatLoveStatusThread extends Thread {

	final ChatLoveActivity activity;

	ChatLoveStatusThread(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) activity.chatDao.loadHistory(activity.userId, activity.friendId);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ChatMessage message = list.get(i);
				if (message.getStatus() != null && message.getStatus().equals("002")) {
					activity.chatDao.updateStatus("003", message.getMessageId(), message.getFriendId(), message.getUserId());
				}
			}
		}
	}
}
