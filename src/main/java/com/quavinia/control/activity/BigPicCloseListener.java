/*
 * Click handler that closes the big-picture screen by finishing the activity it was built with.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicCloseListener implements View.OnClickListener {

	final ChatBigPicActivity activity;

	BigPicCloseListener(ChatBigPicActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
