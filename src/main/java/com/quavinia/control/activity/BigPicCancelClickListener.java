/*
 * Dialog button handler for the big-picture screen that only closes the dialog it is attached to.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class BigPicCancelClickListener implements DialogInterface.OnClickListener {

	final ChatBigPicActivity activity;

	BigPicCancelClickListener(ChatBigPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
