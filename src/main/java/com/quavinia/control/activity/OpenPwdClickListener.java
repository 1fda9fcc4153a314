/*
 * Click handler on the notice screen that starts ChangePwdActivity without extras, leaving the
 * notice screen in the back stack.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class OpenPwdClickListener implements View.OnClickListener {

	final ChatNoticeActivity activity;

	OpenPwdClickListener(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangePwdActivity.class);
		activity.startActivity(intent);
	}

}
