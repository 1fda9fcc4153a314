package com.quavinia.control.activity;

import android.content.DialogInterface;

import unnamed.ImageSaver;

/** "保存" button of the chat's picture dialog: saves the picture and reports to the chat's handler. */
class ChatPicSaveClickListener implements DialogInterface.OnClickListener {
	final ChatActivity activity;
	final String url;

	ChatPicSaveClickListener(ChatActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ImageSaver.getInstance().save(url, new ChatPicSaveCallback(this));
		dialog.dismiss();
	}
}
