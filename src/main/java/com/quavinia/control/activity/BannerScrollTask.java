package com.quavinia.control.activity;

/** Runs on the banner scheduler: moves bannerIndex on to the next banner (wrapping) and posts 4. */
class BannerScrollTask implements Runnable {
	final AccountActivity activity;

	BannerScrollTask(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bannerIndex = (activity.bannerIndex + 1) % activity.bannerItems.length;
		activity.handler.sendEmptyMessage(4);
	}
}
