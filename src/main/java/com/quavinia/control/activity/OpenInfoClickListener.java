/*
 * Click handler on the notice screen that starts NewInfoActivity without extras, leaving the
 * notice screen in the back stack.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {

	final ChatNoticeActivity activity;

	OpenInfoClickListener(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewInfoActivity.class);
		activity.startActivity(intent);
	}

}
