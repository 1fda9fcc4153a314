/*
 * Relays an unfollow request's progress to the attention screen's handler as message codes: 3 on
 * start, 7 when "rstcode" is "1" (the handler then drops the saved row), 6 for any other code and
 * 5 on failure.
 */
package com.quavinia.control.fragment;

import java.util.HashMap;

import unnamed.ResultCallback;

class AttentionActionCallback implements ResultCallback<HashMap<String, String>> {
    final MyAttentionInfoActivity activity;

    AttentionActionCallback(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        this.activity.handler.sendEmptyMessage(3);
    }

    public void onSuccess(HashMap<String, String> result) {
        if(!result.get("rstcode").equals("1")) {
            this.activity.handler.sendEmptyMessage(6);
        } else {
            this.activity.handler.sendEmptyMessage(7);
        }

    }

    public void onFailure() {
        this.activity.handler.sendEmptyMessage(5);
    }
}
