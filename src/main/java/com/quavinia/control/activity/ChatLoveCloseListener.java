/*
 * Click handler that closes the chat screen by finishing the activity it was built with.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatLoveCloseListener implements View.OnClickListener {

	final ChatLoveActivity activity;

	ChatLoveCloseListener(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
