/*
 * Click handler that closes the notice screen by finishing the activity it was built with.
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatNoticeCloseListener implements View.OnClickListener {

	final ChatNoticeActivity activity;

	ChatNoticeCloseListener(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
