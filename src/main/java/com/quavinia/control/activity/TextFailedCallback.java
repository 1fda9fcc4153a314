/*
 * Passes only success on: the result string is sent to the given handler in msg.obj with what 2.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import unnamed.ResultCallback;

/** 私信文本发送失败回调 */
class TextFailedCallback implements ResultCallback<String> {
    final ChatActivity activity;

    final Handler handler;

    TextFailedCallback(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Start and failure are ignored, so the handler receives no message when the request fails.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Message msg = new Message();
        msg.obj = result;
        msg.what = 2;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
    }
}
