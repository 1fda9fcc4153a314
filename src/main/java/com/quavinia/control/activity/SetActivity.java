/*
 * Shows the set_page layout under the title 设置, with a back button that closes the page, and
 * registers the page with the application.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;

/** 设置: the settings page a chat row's description line opens. */
public class SetActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_page);
		MyLoveApplication.getInstance().addActivity(this);
		// finish is the page's only action; no other view gets a listener here.
		findViewById(R.id.titlebar_goback).setOnClickListener(v -> finish());
		((TextView) findViewById(R.id.id_title_name)).setText("设置");
	}
}
