/*
 * Stores the tapped month name in the activity and shows it in the month view, then closes the
 * popup that holds the month list.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/** A birth month picked in the popup: shown and kept for the birthday. */
class MonthClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	MonthClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes monthNames directly, so the popup list must be filled from that array
		// in the same order.
		activity.month = activity.monthNames[position];
		activity.monthView.setText(activity.monthNames[position]);
		popupWindow.dismiss();
	}
}
