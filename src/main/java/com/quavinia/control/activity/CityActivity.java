/*
 * Builds the list from MyLoveApplication.provinceList. The province names go into a plain one-line
 * list in the same order. A tap reads the same position back from the province list to fill the
 * result Intent, then closes the screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;

import java.util.ArrayList;

import unnamed.ItemInfo;

/**
 * Province picker: lists the provinces of the data file shipped with the app and returns the tapped
 * one as p_name and p_id. Back returns nothing.
 */
public class CityActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.city);
		MyLoveApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.title_back_tv)).setText("返回");
		((TextView) findViewById(R.id.id_title_name)).setText("选择省份");
		findViewById(R.id.titlebar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Final so the click listener can read it; names is filled in the same order, so list
		// position N is always province N.
		final ArrayList<ItemInfo> provinces = MyLoveApplication.provinceList;
		ArrayList<String> names = new ArrayList<String>();
		for (ItemInfo province : provinces) {
			names.add(province.getName());
		}
		ListView list = (ListView) findViewById(R.id.city_list);
		// The stock simple_list_item_1 row shows each name as a single line of text.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("p_name", provinces.get(position).getName());
				data.putExtra("p_id", provinces.get(position).getId());
				// RESULT_OK with both extras is the only result this screen sets; the back button
				// leaves the caller with the default cancelled result.
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
