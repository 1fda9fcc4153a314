/*
 * Feeds the attention list request into MyAttentionInfoActivity's shared state: rows go into its
 * items list and messages into errorText, and the handler, on the main thread, then hides the
 * loading dialog, toasts, or hands items to the adapter.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Loads the attention list. It posts 3 on start and 4 after items grows. It posts 1 after setting
 * errorText when rstcode is not "1", and 2 on failure.
 */
class AttentionListCallback implements ResultCallback<HashMap<String, Object>> {
    final MyAttentionInfoActivity activity;

    AttentionListCallback(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 3;
        this.activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> result) {
        // Any code other than "1" uses rsttext as errorText unless it is empty or the literal
        // "null", in which case a fixed retry message is used.
        if(!result.get("rstcode").equals("1")) {
            if(!TextUtils.isEmpty((String)result.get("rsttext")) && !result.get("rsttext").equals("null")) {
                this.activity.errorText = (String)result.get("rsttext");
            } else {
                this.activity.errorText = "获取数据失败，请稍后重试";
            }

            Message message = new Message();
            message.what = 1;
            this.activity.handler.sendMessage(message);
        } else {
            ArrayList list = (ArrayList)result.get("array");
            if(list != null) {
                // Rows are appended to whatever items already holds; a missing "array" leaves
                // items unchanged but still posts 4.
                this.activity.items.addAll(list);
            }

            Message message = new Message();
            message.what = 4;
            this.activity.handler.sendMessage(message);
        }

    }

    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }
}
