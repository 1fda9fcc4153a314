/*
 * Builds a TabHost with three tabs, each hosting a whole activity: search, messages and mine, in
 * that order. The messages tab is selected when the starting intent carries "from" equal to
 * "info"; otherwise the first tab, search, stays current.
 */
package com.quavinia.control.base;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.apputil.R;
import com.quavinia.control.fragment.MineActivity;
import com.quavinia.control.fragment.MyAttentionInfoActivity;
import com.quavinia.control.fragment.SearchActivity;

/**
 * The start screen: the search, messages and mine screens of package fragment as tabs. Extra
 * "from" = "info" opens on the messages tab.
 */
public class MainLoveActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_love);
		MyLoveApplication.getInstance().addActivity(this);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("search").setIndicator("搜爱").setContent(new Intent(this, SearchActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("info").setIndicator("消息").setContent(new Intent(this, MyAttentionInfoActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的").setContent(new Intent(this, MineActivity.class)));
		// Calling equals on the literal means a missing extra simply gives false.
		if ("info".equals(getIntent().getStringExtra("from"))) {
			tabHost.setCurrentTabByTag("info");
		}
	}
}
