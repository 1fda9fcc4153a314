/*
 * Runs the chat service's message sync off the main thread, passing "2" along with the friend and
 * user ids.
 */
package com.quavinia.control.activity;

class ChatLoveSyncThread extends Thread {

	final ChatLoveHandler handler;

	ChatLoveSyncThread(ChatLoveHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		handler.activity.chatService.syncMessages("2", handler.activity.friendId, handler.activity.userId);
	}

}
