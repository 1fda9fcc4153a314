/*
 * Updates the province view and id from the tapped itemList entry, rebuilds cityNames from that
 * province's cities in itemMap, and clears the city.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import unnamed.ItemInfo;

/** A province picked in the popup: shows it, keeps its id and loads its cities; the city is chosen again. */
class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	ProvinceClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ItemInfo item = activity.itemList.get(position);
		activity.provinceView.setText(item.getName());
		activity.province = item.getId();
		activity.pendingName = item.getName();
		// itemMap is keyed by province name, so the lookup uses the name and not the id.
		activity.pendingItems = activity.itemMap.get(item.getName());
		activity.cityNames = new String[activity.pendingItems.size()];
		for (int i = 0; i < activity.pendingItems.size(); i++) {
			activity.cityNames[i] = activity.pendingItems.get(i).getName();
		}
		// Clearing the city stops a city of the previous province from staying selected. For
		// example, a province with 3 cities leaves cityNames with 3 names and an empty city view.
		activity.city = "";
		activity.cityView.setText("");
		popupWindow.dismiss();
	}
}
