package com.quavinia.control.activity;

import android.content.DialogInterface;

/** "群打招呼" of the candidates dialog: greets all the shown users (ids comma-joined) at once. */
class InviteListener implements DialogInterface.OnClickListener {
	final BasicInfoActivity activity;
	final String ids;

	InviteListener(BasicInfoActivity activity, String ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.greetCandidates(ids);
	}
}
