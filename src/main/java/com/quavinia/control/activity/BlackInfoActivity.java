package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ImageSaver;
import unnamed.ResultCallback;

/** My blacklist, opened from the messages tab's header: AttentionMeActivity over other rows. */
public class BlackInfoActivity extends AttentionMeActivity {

	@Override
	String title() {
		return "黑名单";
	}

	@Override
	void load(String clientId, String version, String uuid,
			ResultCallback<HashMap<String, Object>> callback) {
		ImageSaver.getInstance().getBlacklist(clientId, version, uuid, callback);
	}
}
