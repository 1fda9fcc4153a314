/*
 * Turns the result map of a greeting request into codes for the chat screen's uiHandler. It sends
 * 200 on start and 400 on failure. On success, rstcode "1" picks a code from the bean's type, and
 * any other rstcode sends 300 with errorText set. Fields on the activity, greetTip and errorText,
 * are written before the matching message is sent, so the handler can read them when it runs.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SummonResult;

/** 打招呼结果回调，按返回类型通知聊天界面 */
class GreetingCallback implements ResultCallback<HashMap<String,Object>> {
    final ChatActivity activity;

    GreetingCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 200;
        this.activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String,Object> result) {
        // The map must carry a String under "rstcode", because equals is called on it directly.
        String rstcode = (String) result.get("rstcode");
        if(rstcode.equals("1")) {
            SummonResult bean = (SummonResult) result.get("bean");
            String type = bean.getType();
            String tip = bean.getTip();
            // Types "2", "3", "4" and "5" map to codes 70, 80, 90 and 100, and each of them stores
            // the bean's tip in greetTip.
            if(!TextUtils.isEmpty(type)&&"2".equals(type)) {
                Message msg = new Message();
                msg.what = 70;
                this.activity.greetTip=tip;
                this.activity.uiHandler.sendMessage(msg);
            }
            else if(!TextUtils.isEmpty(type)&&"3".equals(type)) {
                Message msg = new Message();
                msg.what = 80;
                this.activity.greetTip=tip;
                this.activity.uiHandler.sendMessage(msg);
            }
            else if(!TextUtils.isEmpty(type)&&"4".equals(type)) {
                Message msg = new Message();
                msg.what = 90;
                this.activity.greetTip=tip;
                this.activity.uiHandler.sendMessage(msg);
            }
            else if(!TextUtils.isEmpty(type)&&"5".equals(type)) {
                Message msg = new Message();
                msg.what = 100;
                this.activity.greetTip=tip;
                this.activity.uiHandler.sendMessage(msg);
            }
            else {
                // Any other type, including null or an empty string (for example "1"), sends 500
                // with the whole bean in msg.obj, and greetTip is left unchanged.
                Message msg = new Message();
                msg.obj=bean;
                msg.what = 500;
                this.activity.uiHandler.sendMessage(msg);
            }
        }
        else {
            // A missing, empty or literal "null" rsttext falls back to the default failure text.
            // Otherwise the server text is shown as it is.
            if(TextUtils.isEmpty((String) result.get("rsttext")) || result.get("rsttext").equals("null"))
                this.activity.errorText = "打招呼失败，请稍后重试";
            else
                this.activity.errorText = (String) result.get("rsttext");
            Message msg = new Message();
            msg.what = 300;
            this.activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 400;
        this.activity.uiHandler.sendMessage(msg);
    }
}
