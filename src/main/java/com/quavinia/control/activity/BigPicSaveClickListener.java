/*
 * Save button of the dialog: starts saving the URL captured at construction through the shared
 * ImageSaver, with a callback that reports back to the screen, then closes the dialog.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

import unnamed.ImageSaver;

class BigPicSaveClickListener implements DialogInterface.OnClickListener {

	final ChatBigPicActivity activity;
	final String url;

	BigPicSaveClickListener(ChatBigPicActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ImageSaver.getInstance().save(url, new BigPicSaveCallback(this));
		dialog.dismiss();
	}

}
