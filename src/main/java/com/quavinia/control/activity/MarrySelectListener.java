package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The marriage spinner sets marryValue to the option's id; the prompt at 0 sets "". */
class MarrySelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	MarrySelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.marryValue = position == 0 ? "" : activity.marryList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
