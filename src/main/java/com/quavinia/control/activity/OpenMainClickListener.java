/*
 * Click handler on the notice screen that starts MainLoveActivity with the extra "from" set to
 * "info"; the notice screen is not finished.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;

class OpenMainClickListener implements View.OnClickListener {

	final ChatNoticeActivity activity;

	OpenMainClickListener(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainLoveActivity.class);
		intent.putExtra("from", "info");
		activity.startActivity(intent);
	}

}
