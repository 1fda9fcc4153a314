package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/** A birth day picked in the popup: shown and kept for the birthday. */
class DayClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	DayClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.day = activity.dayNames[position];
		activity.dayView.setText(activity.dayNames[position]);
		popupWindow.dismiss();
	}
}
