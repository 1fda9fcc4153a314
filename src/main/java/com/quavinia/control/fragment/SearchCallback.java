package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.InfoItem;
import unnamed.ResultCallback;

/**
 * Loads a result page. On rstcode "1" it hands the page's rows over as pendingItems, counts the
 * page in loadedPages (1 = the first page since the last reset) and posts 7. Otherwise it posts 8
 * after setting searchErrorText to the server's text, and 9 on failure.
 */
class SearchCallback implements ResultCallback<HashMap<String, Object>> {
    final SearchActivity activity;

    SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onSuccess(HashMap<String, Object> result) {
        Message message = new Message();
        if(!"1".equals(result.get("rstcode"))) {
            if(!TextUtils.isEmpty((String)result.get("rsttext")) && !result.get("rsttext").equals("null")) {
                this.activity.searchErrorText = (String)result.get("rsttext");
            } else {
                this.activity.searchErrorText = "获取数据失败，请稍后重试";
            }
            message.what = 8;
        } else {
            this.activity.pendingItems = (ArrayList<InfoItem>)result.get("list");
            ++this.activity.loadedPages;
            message.what = 7;
        }
        this.activity.handler.sendMessage(message);
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 9;
        this.activity.handler.sendMessage(message);
    }
}
