package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Privilege;
import unnamed.ResultCallback;

/**
 * Handles the privilege list request. It posts 0 on start, 1 once privileges is set (left null
 * when the list is empty), 2 after setting pendingText to the refusal and 3 on failure.
 */
class PrivilegeListCallback implements ResultCallback<HashMap<String, Object>> {
    final MyTqActivity activity;

    PrivilegeListCallback(MyTqActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        this.activity.handler.sendEmptyMessage(0);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(HashMap<String, Object> result) {
        if (!"1".equals(result.get("rstcode"))) {
            String text = (String) result.get("rsttext");
            this.activity.pendingText = !TextUtils.isEmpty(text) && !text.equals("null") ? text : "获取特权信息失败，请稍后重试";
            this.activity.handler.sendEmptyMessage(2);
            return;
        }
        ArrayList<Privilege> list = (ArrayList<Privilege>) result.get("list");
        if (list.size() > 0) {
            this.activity.privileges = list;
        }
        this.activity.handler.sendEmptyMessage(1);
    }

    public void onFailure() {
        this.activity.pendingText = "网络异常，获取特权信息失败";
        this.activity.handler.sendEmptyMessage(3);
    }
}
