/*
 * Handles the answer to setting an uploaded picture as avatar in PostPicActivity1, writing that
 * activity's fields before each post. It posts 2 when the request starts, then 4 on success, 5
 * when refused and 6 when the request fails.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/** Result of setting the uploaded picture as avatar; posts 2, then 4, 5 or 6 to the screen. */
class AvatarFallbackCallback implements ResultCallback<HashMap<String, String>> {
	final PostPicActivity1 activity;

	AvatarFallbackCallback(PostPicActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if ("1".equals(result.get("rstcode"))) {
			// canPost turns true only here; both other outcomes set it false.
			activity.canPost = true;
			// The picture just set, held in cachedUrl, becomes the face URL.
			activity.faceUrl = activity.cachedUrl;
			activity.coin = result.get("coin");
			// No coin gives empty text; coin "5" gives "上传头像奖励5爱币".
			activity.coinText = TextUtils.isEmpty(activity.coin) ? "" : "上传头像奖励" + activity.coin + "爱币";
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.canPost = false;
			String text = result.get("rsttext");
			// A missing, empty or literal "null" text is replaced by the default message.
			activity.pendingText = TextUtils.isEmpty(text) || "null".equals(text) ? "上传失败，请重新上传" : text;
			activity.handler.sendEmptyMessage(5);
		}
	}

	@Override
	public void onFailure() {
		activity.canPost = false;
		activity.handler.sendEmptyMessage(6);
	}
}
