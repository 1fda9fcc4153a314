package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The work spinner sets job to the option's id; the prompt at 0 sets "". */
class WorkSelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	WorkSelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.job = position == 0 ? "" : activity.workList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
