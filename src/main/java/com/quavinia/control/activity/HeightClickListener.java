/*
 * Handles a tap in the height popup: the tapped heightNames entry is shown unchanged and stored
 * without its unit, then the popup closes.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/** A height picked in the popup: shown as "165cm", kept as the number "165". */
class HeightClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	HeightClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.heightView.setText(activity.heightNames[position]);
		// replace drops every "cm", so an entry without the unit is stored whole.
		activity.height = activity.heightNames[position].replace("cm", "");
		popupWindow.dismiss();
	}
}
