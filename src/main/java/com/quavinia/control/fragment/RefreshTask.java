/*
 * Timer job that posts 19 to MineActivity's handler on each run while refreshTimer is non-null;
 * nulling that field silences runs that still fire.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final MineActivity activity;

    RefreshTask(MineActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if(this.activity.refreshTimer != null) {
            Message message = new Message();
            message.what = 19;
            this.activity.handler.sendMessage(message);
        }

    }
}
