/*
 * Fetches a status value for MineActivity and reports to its handler: 11 on start, 14 after
 * storing "status" when "rstcode" is "1", 13 after setting errorText otherwise, and 12 on failure.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class StatusCallback implements ResultCallback<HashMap<String, String>> {
    final MineActivity activity;

    StatusCallback(MineActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 11;
        this.activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, String> result) {
        if(!result.get("rstcode").equals("1")) {
            // rsttext becomes errorText unless it is empty or the literal "null", in which case a
            // fixed message is used.
            if(!TextUtils.isEmpty(result.get("rsttext")) && !result.get("rsttext").equals("null")) {
                this.activity.errorText = result.get("rsttext");
            } else {
                this.activity.errorText = "获取信息失败，请稍后重试";
            }

            Message message = new Message();
            message.what = 13;
            this.activity.handler.sendMessage(message);
        } else {
            // The status is written before 14 is queued, so the handler reads the new value.
            this.activity.status = result.get("status");
            Message message = new Message();
            message.what = 14;
            this.activity.handler.sendMessage(message);
        }

    }

    public void onFailure() {
        Message message = new Message();
        message.what = 12;
        this.activity.handler.sendMessage(message);
    }
}
