/*
 * Click handler on the attention screen that opens BlackInfoActivity with no extras; the current
 * screen is not finished, so going back returns to it.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.BlackInfoActivity;

class OpenBlackListListener implements View.OnClickListener {
    final MyAttentionInfoActivity activity;

    OpenBlackListListener(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BlackInfoActivity.class);
        this.activity.startActivity(intent);
    }
}
