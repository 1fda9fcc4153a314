package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/** The income spinner sets income to the option's id; the prompt at 0 sets "". */
class MoneySelectListener implements AdapterView.OnItemSelectedListener {
	final BasicInfoActivity activity;

	MoneySelectListener(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.income = position == 0 ? "" : activity.moneyList.get(position).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
