/*
 * Click handler on the attention screen that starts AttentionMeActivity with no extras and no
 * result expected, leaving the current screen open beneath it.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.AttentionMeActivity;

class OpenAttentionMeListener implements View.OnClickListener {
    final MyAttentionInfoActivity activity;

    OpenAttentionMeListener(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, AttentionMeActivity.class);
        this.activity.startActivity(intent);
    }
}
