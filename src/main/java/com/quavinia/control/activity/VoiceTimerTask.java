/*
 * Voice animation tick: increments the shared animCount and sends empty message 669. It is meant
 * for handlers such as VoiceAnimHandler, which ignore msg.what and read animCount.
 */
package com.quavinia.control.activity;

import android.os.Handler;

import java.util.TimerTask;

/** 语音动画TimerTask */
class VoiceTimerTask extends TimerTask {
    final ChatActivity activity;

    final Handler handler;

    VoiceTimerTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.activity.animCount++;
        this.handler.sendEmptyMessage(669);
    }
}
