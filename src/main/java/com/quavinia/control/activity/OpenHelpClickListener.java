/*
 * Click handler on the notice screen that starts HelpActivity without extras, leaving the notice
 * screen in the back stack.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenHelpClickListener implements View.OnClickListener {

	final ChatNoticeActivity activity;

	OpenHelpClickListener(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HelpActivity.class);
		activity.startActivity(intent);
	}

}
