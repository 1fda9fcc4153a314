/*
 * Long-press handler that opens the save dialog for the activity's current image URL; returning
 * false leaves the event unconsumed.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicLongClickListener implements View.OnLongClickListener {

	final ChatBigPicActivity activity;

	BigPicLongClickListener(ChatBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showSaveDialog(activity.imageUrl);
		return false;
	}

}
