package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {
    final MyAttentionInfoActivity activity;
    final String targetId;
    final AlertDialog dialog;

    ConfirmDeleteListener(MyAttentionInfoActivity activity, String targetId, AlertDialog dialog) {
        this.activity = activity;
        this.targetId = targetId;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Sends the unfollow; the row saved in deletePosition leaves items and the adapter's copy
        // only when the server agrees, on message 7.
        if(this.activity.items != null && this.activity.items.size() != 0) {
            this.activity.cancelAttention(this.targetId);
            this.dialog.dismiss();
        }
    }
}
