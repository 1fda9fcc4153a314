/*
 * Relays the image saver's progress to the big-picture handler as message codes, so the UI updates
 * run on the handler's thread: start sends 1001, success sends 1002 with the result string, and
 * failure sends 1003.
 */
package com.quavinia.control.activity;

import android.os.Message;

import unnamed.ResultCallback;

class BigPicSaveCallback implements ResultCallback<String> {

	final BigPicSaveClickListener parent;

	BigPicSaveCallback(BigPicSaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
		parent.activity.handler.sendEmptyMessage(1001);
	}

	@Override
	public void onSuccess(String result) {
		Message message = new Message();
		message.obj = result;
		message.what = 1002;
		parent.activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure() {
		parent.activity.handler.sendEmptyMessage(1003);
	}

}
