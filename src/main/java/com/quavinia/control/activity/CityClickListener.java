package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import unnamed.ZoneInfo;

/** A city of the chosen province picked in the popup: shows it and keeps its id. */
class CityClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	CityClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ZoneInfo zone = activity.pendingItems.get(position);
		activity.cityView.setText(zone.getName());
		activity.city = zone.getId();
		popupWindow.dismiss();
	}
}
