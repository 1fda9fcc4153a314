/*
 * On each run, adds one to the activity's recordTime and tells the UI handler with message 81.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

/** 录音时长计数TimerTask */
class DurationTimerTask extends TimerTask {
    final ChatActivity activity;

    DurationTimerTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter is changed on the timer's thread. AmrUploadThread later sends it as the
        // voice message's length.
        this.activity.recordTime++;
        this.activity.uiHandler.sendEmptyMessage(81);
    }
}
