/*
 * Reports the recommendation request to MineActivity's handler: 15 on start, 17 when "rstcode" is
 * not "1", and 16 on failure. On success, the "list" entry is stored in recommendList, which
 * SlideTimerTask also reads to size its wrap-around.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class RecommendListCallback implements ResultCallback<HashMap<String, Object>> {
    final MineActivity activity;

    RecommendListCallback(MineActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 15;
        this.activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> result) {
        if(!result.get("rstcode").equals("1")) {
            Message message = new Message();
            message.what = 17;
            this.activity.handler.sendMessage(message);
        } else {
            this.activity.recommendList = (ArrayList)result.get("list");
            // An empty list is still stored, but refreshRecommend is skipped and nothing is
            // posted; otherwise refreshRecommend runs on the callback's thread before 18 is
            // queued.
            if(this.activity.recommendList.size() > 0) {
                this.activity.refreshRecommend();
                Message message = new Message();
                message.what = 18;
                this.activity.handler.sendMessage(message);
            }
        }

    }

    public void onFailure() {
        Message message = new Message();
        message.what = 16;
        this.activity.handler.sendMessage(message);
    }
}
