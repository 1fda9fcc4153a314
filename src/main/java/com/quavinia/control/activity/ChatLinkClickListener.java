/*
 * Handles a click on one link line of a content-type "7" row by passing the message, its media URL
 * and that line's gid to ChatActivity.onLinkClick.
 */
package com.quavinia.control.activity;

import android.view.View;

import unnamed.ChatMessage;

class ChatLinkClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;
    final String gid;

    ChatLinkClickListener(ChatListAdapter adapter, ChatMessage chatMessage, String gid) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
        this.gid = gid;
    }

    @Override
    public void onClick(View view) {
        // Set first so that onLinkClick, and anything it triggers, can read which message was
        // clicked.
        adapter.activity.currentMessageId = chatMessage.getMessageId();
        adapter.activity.onLinkClick(chatMessage, chatMessage.getMediaUrl(), gid);
    }
}
