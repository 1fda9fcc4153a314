package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer job that posts message 15 with the banner to show, then advances the index. With two
 * banners the posted sequence is 0, 1, 0, 1.
 */
class BannerTimerTask extends TimerTask {
    final SearchActivity activity;

    BannerTimerTask(SearchActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Message message = new Message();
        message.what = 15;
        message.obj = this.activity.bannerIndex % this.activity.bannerItems.size();
        this.activity.handler.sendMessage(message);
        this.activity.bannerIndex = (this.activity.bannerIndex + 1) % this.activity.bannerItems.size();
    }
}
