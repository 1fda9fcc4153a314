package com.quavinia.control.activity;

/** The same result handling as AvatarFallbackCallback, for postAvatar. */
class AvatarUploadCallback extends AvatarFallbackCallback {
	AvatarUploadCallback(PostPicActivity1 activity) {
		super(activity);
	}
}
