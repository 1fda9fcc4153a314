/*
 * Passes save progress on to the chat screen's uiHandler as codes: 1001 on start, 1002 on success
 * and 1003 on failure. It reaches the activity through the listener that created it.
 */
package com.quavinia.control.activity;

import android.os.Message;

import unnamed.ResultCallback;

/** 将保存结果转发给聊天界面Handler的回调 */
class ChatPicSaveCallback implements ResultCallback<String> {
    final ChatPicSaveClickListener listener;

    ChatPicSaveCallback(ChatPicSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        this.listener.activity.uiHandler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(String result) {
        // The saved result string travels in msg.obj, which the handler of 1002 reads.
        Message msg = new Message();
        msg.obj = result;
        msg.what = 1002;
        this.listener.activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        this.listener.activity.uiHandler.sendEmptyMessage(1003);
    }
}
