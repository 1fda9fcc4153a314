package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The sex spinner sets sexValue, the sex slot of the save, to the option's id; the prompt at 0 sets "". */
class SexSelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	SexSelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.sexValue = position == 0 ? "" : activity.sexList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
