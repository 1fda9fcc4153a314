/*
 * Sends the download result string to the given handler as msg.obj with what 1.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import unnamed.ResultCallback;

/** Callback of the voice download into the voice cache. */
class VoiceDownloadCallback implements ResultCallback<String> {
    final ChatActivity activity;

    final Handler handler;

    VoiceDownloadCallback(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Start and failure send nothing, so the handler hears only about successful downloads.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Message msg = new Message();
        msg.obj = result;
        msg.what = 1;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
    }
}
