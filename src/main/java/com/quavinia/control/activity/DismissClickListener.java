package com.quavinia.control.activity;

import android.content.DialogInterface;

/** 对话框按钮监听器，仅关闭对话框 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    DismissClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface p1, int p2) {
        // This only closes the dialog the click came from. The button index p2 does not change the
        // outcome.
        p1.dismiss();
    }
}
