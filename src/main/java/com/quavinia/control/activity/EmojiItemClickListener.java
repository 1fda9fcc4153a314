/*
 * Tap handler for the chat screen's emoji grid: the last cell deletes backwards, and any other
 * cell appends that item's code and image, as built by emojiText, to the input.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

	final ChatLoveActivity activity;

	EmojiItemClickListener(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == activity.emojiCodes.length - 1) {// backspace
			int cursor = activity.inputEdit.getSelectionStart();
			// Removes the four characters before the cursor only when at least four exist; for
			// example, a cursor at 10 deletes characters 6 to 10.
			if (cursor >= 4) {
				activity.inputEdit.getText().delete(cursor - 4, cursor);
			}
		} else {
			activity.inputEdit.append(activity.emojiText(activity.emojiItems.get(position).getCode(), activity.emojiItems.get(position).getResId()));
		}
	}

}
