package com.quavinia.control.activity;

import android.content.DialogInterface;

/** 对话框按钮监听器，仅关闭对话框 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    DismissClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This only closes the dialog the click came from. The button pressed does not change the
        // outcome.
        dialog.dismiss();
    }
}
