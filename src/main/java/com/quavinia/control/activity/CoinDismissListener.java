package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

/** OK of the coin reward dialog: closes it, then the suggested users are fetched. */
class CoinDismissListener implements View.OnClickListener {
	final BasicInfoActivity activity;
	final Dialog dialog;

	CoinDismissListener(BasicInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.fetchCandidates();
	}
}
