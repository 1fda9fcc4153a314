/*
 * Shows only the shared title bar layout, titled 付费推荐, whose back button closes the page.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apputil.R;

/** 付费推荐: a title bar with its name and a back button. */
public class PaidListingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.title_bar);
		((TextView) findViewById(R.id.id_title_name)).setText("付费推荐");
		// The back button is the page's only action; finish returns to whatever screen opened this
		// one.
		findViewById(R.id.titlebar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
