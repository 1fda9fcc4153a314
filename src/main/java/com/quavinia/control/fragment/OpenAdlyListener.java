package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HiSetActivity;

class OpenAdlyListener implements View.OnClickListener {
    final MineActivity activity;

    OpenAdlyListener(MineActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens HiSetActivity for the shown user, with their uid as "tuid", an empty "from" and userSex
     * as "sex".
     */
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, HiSetActivity.class);
        intent.putExtra("tuid", this.activity.userInfo.getUid());
        intent.putExtra("from", "");
        intent.putExtra("sex", this.activity.userSex);
        this.activity.startActivity(intent);
    }
}
