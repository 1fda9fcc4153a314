package com.quavinia.control.activity;

import android.content.DialogInterface;

/** "取消" of the candidates dialog: closes it without greeting. */
class CancelListener implements DialogInterface.OnClickListener {
	final BasicInfoActivity activity;

	CancelListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
