package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BannerItem;
import unnamed.ResultCallback;

/**
 * Loads the banners (request type "2"). It posts 4 on start. On rstcode "1" it sets bannerItems and
 * posts 1, then 14 to show them or 13 to hide the banner row when there are none. Otherwise it sets
 * bannerErrorText to the server's text and posts 2 and 13; on failure it posts 3 and 12.
 */
class BannerCallback implements ResultCallback<HashMap<String, Object>> {
    final SearchActivity activity;

    BannerCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        this.activity.handler.sendEmptyMessage(4);
    }

    public void onSuccess(HashMap<String, Object> result) {
        if(!"1".equals(result.get("rstcode"))) {
            if(!TextUtils.isEmpty((String)result.get("rsttext")) && !result.get("rsttext").equals("null")) {
                this.activity.bannerErrorText = (String)result.get("rsttext");
            } else {
                this.activity.bannerErrorText = "获取数据失败，请稍后重试";
            }
            this.activity.handler.sendEmptyMessage(2);
            this.activity.handler.sendEmptyMessage(13);
        } else {
            ArrayList<BannerItem> list = (ArrayList<BannerItem>)result.get("list");
            this.activity.handler.sendEmptyMessage(1);
            if(list.size() > 0) {
                this.activity.bannerItems = list;
                this.activity.handler.sendEmptyMessage(14);
            } else {
                this.activity.handler.sendEmptyMessage(13);
            }
        }
    }

    public void onFailure() {
        this.activity.handler.sendEmptyMessage(3);
        this.activity.handler.sendEmptyMessage(12);
    }
}
