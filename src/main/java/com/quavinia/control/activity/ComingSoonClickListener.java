/*
 * Shows a short "coming soon" toast on any click and changes no state.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

/** 敬请期待Toast监听器 */
class ComingSoonClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ComingSoonClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "敬请期待...", Toast.LENGTH_SHORT).show();
    }
}
