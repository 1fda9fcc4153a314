/*
 * Opens the gift page for the chat partner, then clears the gift hint.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

/** 礼物按钮点击监听器，打开礼物页面 */
class GiftClickListener implements View.OnClickListener {
    final ChatActivity activity;

    GiftClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(this.activity, GiftActivity.class);
        // The extras are tuid, set to targetUid, and from, set to "1".
        it.putExtra("tuid", this.activity.targetUid);
        it.putExtra("from", "1");
        this.activity.startActivity(it);
        this.activity.giftTipView.setVisibility(View.GONE);
        // The tip is hidden and its state is reset to "0" as soon as the page is started.
        this.activity.giftTipState = "0";
    }
}
