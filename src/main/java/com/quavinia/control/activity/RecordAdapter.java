/*
 * Lists AccountRecord entries, one account_record_item row each, showing title, time and amount.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;

import unnamed.AccountRecord;

/** The account page's coin records: title, time, amount. */
class RecordAdapter extends BaseAdapter {
	final Context context;
	/**
	 * Starts empty, so getCount returns 0 before any data is set.
	 */
	ArrayList<AccountRecord> items = new ArrayList<AccountRecord>();

	RecordAdapter(Context context) {
		this.context = context;
	}

	void setData(ArrayList<AccountRecord> records) {
		// Keeps the caller's list object itself, not a copy.
		items = records;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list and not the
		// record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; a recycled row just has its
		// three texts reset.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.account_record_item, parent, false);
		}
		AccountRecord record = items.get(position);
		((TextView) convertView.findViewById(R.id.record_title)).setText(record.getTitle());
		((TextView) convertView.findViewById(R.id.record_time)).setText(record.getTime());
		((TextView) convertView.findViewById(R.id.record_amount)).setText(record.getAmount());
		return convertView;
	}
}
