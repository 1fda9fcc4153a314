/*
 * Touch handler on the input that forces the soft keyboard up and, when that request succeeds,
 * hides the emoji panel and sets its state to "1"; returning false lets the normal touch handling
 * go on.
 */
package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputTouchListener implements View.OnTouchListener {
	final ChatLoveActivity activity;
	final InputMethodManager imm;

	InputTouchListener(ChatLoveActivity activity, InputMethodManager imm) {
		this.activity = activity;
		this.imm = imm;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)) {
			activity.emojiPanelState = "1";
			activity.emojiPanel.setVisibility(View.GONE);
		}
		return false;
	}
}
