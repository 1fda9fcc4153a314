/*
 * Timer task that rereads the last request time from preferences and starts a refresh only if
 * dataReady is set, clearing it first so a pending fetch is not started again.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class ChatNoticePollTask extends TimerTask {

	final ChatNoticeActivity activity;

	ChatNoticePollTask(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lastTime = activity.prefs.getString(activity.userId + "_" + activity.friendId, "");
		if (activity.dataReady) {
			activity.dataReady = false;
			activity.refreshMessages();
		}
	}

}
