package com.quavinia.control.activity;

import android.os.Handler;

/** The greeting page's handler; its requests answer on the main thread, so nothing is posted here. */
class SelectOneHandler extends Handler {
	final SelectOneActivity activity;

	SelectOneHandler(SelectOneActivity activity) {
		this.activity = activity;
	}
}
