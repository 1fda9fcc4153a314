/*
 * Timer job that steps MineActivity's slideIndex through recommendList, posting 999 with the index
 * to show and then incrementing it. With 3 items it posts 0, 1, 2; at index 3 it resets to 0,
 * posts 0 and leaves slideIndex at 1.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class SlideTimerTask extends TimerTask {
    final MineActivity activity;

    SlideTimerTask(MineActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if(this.activity.slideIndex < this.activity.recommendList.size()) {
            Message message = new Message();
            message.what = 999;
            message.obj = this.activity.slideIndex % this.activity.recommendList.size();
            this.activity.handler.sendMessage(message);
        } else {
            // wrap around to the first slide
            this.activity.slideIndex = 0;
            Message message = new Message();
            message.what = 999;
            message.obj = 0;
            this.activity.handler.sendMessage(message);
        }

        ++this.activity.slideIndex;
    }
}
