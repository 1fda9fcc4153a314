/*
 * Toggles the emoji panel, with emojiPanelState as the flag. While it is "1" the panel is hidden,
 * so a tap hides the keyboard, sets "0" and shows the panel; otherwise the tap sets "1" and hides
 * the panel.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EmojiToggleClickListener implements View.OnClickListener {

	final ChatLoveActivity activity;
	final InputMethodManager imm;

	EmojiToggleClickListener(ChatLoveActivity activity, InputMethodManager imm) {
		this.activity = activity;
		this.imm = imm;
	}

	@Override
	public void onClick(View v) {
		if (activity.emojiPanelState.equals("1")) {
			imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
			activity.emojiPanelState = "0";
			activity.emojiPanel.setVisibility(View.VISIBLE);
		} else {
			activity.emojiPanelState = "1";
			activity.emojiPanel.setVisibility(View.GONE);
		}
	}

}
