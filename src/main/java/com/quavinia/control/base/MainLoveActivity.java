package com.quavinia.control.base;

import android.app.TabActivity;
import android.os.Bundle;
import android.widget.TabHost;

import com.apputil.R;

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
		tabHost.addTab(tabHost.newTabSpec("search").setIndicator("搜爱").setContent(R.id.tab_empty_search));
		tabHost.addTab(tabHost.newTabSpec("info").setIndicator("消息").setContent(R.id.tab_empty_info));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的").setContent(R.id.tab_empty_mine));
		if ("info".equals(getIntent().getStringExtra("from"))) {
			tabHost.setCurrentTabByTag("info");
		}
	}
}
