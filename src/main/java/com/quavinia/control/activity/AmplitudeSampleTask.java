/*
 * Timer task that reads the recorder's peak amplitude, turns it into decibels relative to
 * baseAmplitude and sends the value to the handler in msg.obj.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/** 录音音量采样TimerTask */
class AmplitudeSampleTask extends TimerTask {
    final ChatActivity activity;

    final Handler handler;

    AmplitudeSampleTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            if (this.activity.recorder != null) {
                // For example, an amplitude of 1000 with a base of 10 gives a ratio of 100, which
                // is 40 dB. A ratio of 1 or less stays at 0 dB, so the value is never negative.
                double ratio = (double) this.activity.recorder.getMaxAmplitude() / this.activity.baseAmplitude;
                double db = 0;
                if (ratio > 1) db = 20 * Math.log10(ratio);
                Message msg = new Message();
                msg.obj = db;
                this.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // If this exception escaped run(), it would end the Timer's thread and stop all later
            // samples.
            e.printStackTrace();
        }
    }
}
