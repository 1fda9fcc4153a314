/*
 * Dismisses the AlertDialog it was built with when clicked, sending no request and leaving the
 * list unchanged.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MyAttentionInfoActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(MyAttentionInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
