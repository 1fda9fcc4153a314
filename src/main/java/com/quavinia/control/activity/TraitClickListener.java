package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/** A charm trait picked in the popup: shown and kept as its label; the prompt at 0 keeps "". */
class TraitClickListener implements AdapterView.OnItemClickListener {
	final BasicInfoActivity activity;
	final PopupWindow popupWindow;

	TraitClickListener(BasicInfoActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.traitView.setText(activity.traitNames[position]);
		activity.traitValue = position == 0 ? "" : activity.traitNames[position];
		popupWindow.dismiss();
	}
}
