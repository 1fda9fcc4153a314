/*
 * Loads the user profile for MineActivity and posts to its handler: 11 on start, 4 on success, 5
 * after setting errorText, and 6 on failure. The whole result map is kept in userInfoMap before
 * rstcode is checked, so it is replaced even when the server reports an error.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserInfoBean;

class UserInfoCallback implements ResultCallback<HashMap<String, Object>> {
    final MineActivity activity;

    UserInfoCallback(MineActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 11;
        this.activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> result) {
        this.activity.userInfoMap = result;
        if(!this.activity.userInfoMap.get("rstcode").equals("1")) {
            if(!TextUtils.isEmpty((String)this.activity.userInfoMap.get("rsttext")) && !this.activity.userInfoMap.get("rsttext").equals("null")) {
                this.activity.errorText = (String)this.activity.userInfoMap.get("rsttext");
            } else {
                this.activity.errorText = "获取信息失败，请稍后重试";
            }

            Message message = new Message();
            message.what = 5;
            this.activity.handler.sendMessage(message);
        } else {
            // On success, the "bean" entry becomes userInfo, whose uid OpenAdlyListener passes on,
            // and "list3" becomes attentionList, which UserDetailItemClickListener indexes by row
            // position.
            this.activity.userInfo = (UserInfoBean)this.activity.userInfoMap.get("bean");
            this.activity.attentionList = (ArrayList)this.activity.userInfoMap.get("list3");
            Message message = new Message();
            message.what = 4;
            this.activity.handler.sendMessage(message);
        }

    }

    public void onFailure() {
        Message message = new Message();
        message.what = 6;
        this.activity.handler.sendMessage(message);
    }
}
