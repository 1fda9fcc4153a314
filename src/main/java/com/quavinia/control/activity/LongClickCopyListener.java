/*
 * On a long press of a sent image, passes the image URL to ChatActivity.onImageLongClick,
 * preferring the original URL and falling back to the media URL.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;

import unnamed.ChatMessage;

class LongClickCopyListener implements View.OnLongClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;

    LongClickCopyListener(ChatListAdapter chatlistadapter, ChatMessage chatmessage) {
        adapter = chatlistadapter;
        chatMessage = chatmessage;
    }

    public boolean onLongClick(View view) {

        String url = "";
        if (chatMessage.getOriginalUrl() != null
                && !TextUtils.isEmpty(chatMessage.getOriginalUrl())) {

            url = chatMessage.getOriginalUrl();
        } else {

            url = chatMessage.getMediaUrl();
        }
        adapter.activity.onImageLongClick(url);

        // Returning false leaves the long press unconsumed, so the view's click listener,
        // BigPicClickListener on sent images, can still run when the finger lifts.
        return false;
    }
}
