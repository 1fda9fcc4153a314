/*
 * Click listener whose only action is to open the chat screen's action popup.
 */
package com.quavinia.control.activity;

import android.view.View;

/** 消息操作按钮点击监听器，显示操作弹窗 */
class ChatActionClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatActionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showActionPopup();
    }
}
