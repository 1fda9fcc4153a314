/*
 * Tap handler for a row's resend area that sends the row's existing message object again through
 * the activity's send method instead of creating a new one.
 */
package com.quavinia.control.activity;

import android.view.View;

import unnamed.ChatMessage;

class ChatLoveResendClickListener implements View.OnClickListener {

	final ChatLoveAdapter adapter;
	final ChatMessage message;

	ChatLoveResendClickListener(ChatLoveAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.send(message);
	}

}
