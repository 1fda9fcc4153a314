package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The house spinner sets houseValue to the option's id; the prompt at 0 sets "". */
class HouseSelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	HouseSelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.houseValue = position == 0 ? "" : activity.houseList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
