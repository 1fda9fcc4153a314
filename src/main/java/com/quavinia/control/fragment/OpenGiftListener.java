/*
 * Click handler on MineActivity that opens MyGiftActivity with no extras and no result expected,
 * keeping MineActivity open underneath.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyGiftActivity;

class OpenGiftListener implements View.OnClickListener {
    final MineActivity activity;

    OpenGiftListener(MineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MyGiftActivity.class);
        this.activity.startActivity(intent);
    }
}
