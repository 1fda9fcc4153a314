/*
 * Timer task that rereads the last request time from preferences and starts a refresh only when
 * dataReady is set, clearing it first so a second refresh does not start while one is pending.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class ChatLovePollTask extends TimerTask {

	final ChatLoveActivity activity;

	ChatLovePollTask(ChatLoveActivity activity) {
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
