/*
 * One animation tick: increments the shared animCount and sends an empty message 0. It is meant
 * for handlers such as PlaybackAnimHandler, which ignore msg.what and read animCount.
 */
package com.quavinia.control.activity;

import android.os.Handler;

import java.util.TimerTask;

/** 动画计数TimerTask */
class ElapsedTimerTask extends TimerTask {
    final ChatActivity activity;

    final Handler handler;

    ElapsedTimerTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.activity.animCount++;
        this.handler.sendEmptyMessage(0);
    }
}
