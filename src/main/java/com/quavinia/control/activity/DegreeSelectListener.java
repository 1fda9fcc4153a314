package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The degree spinner sets education to the option's id; the prompt at 0 sets "". */
class DegreeSelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	DegreeSelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.education = position == 0 ? "" : activity.degreeList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
