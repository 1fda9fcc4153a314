package com.quavinia.control.activity;

import android.view.View;

import unnamed.ChatMessage;

class ChatLinkClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;
    final String gid;

    ChatLinkClickListener(ChatListAdapter chatlistadapter, ChatMessage chatmessage, String gid) {
        adapter = chatlistadapter;
        chatMessage = chatmessage;
        this.gid = gid;
    }

    @Override
    public void onClick(View view) {
        // currentMessageId is set before onLinkClick runs, so it already holds this message's id
        // during that call.
        adapter.activity.currentMessageId = chatMessage.getMessageId();
        adapter.activity.onLinkClick(chatMessage, chatMessage.getMediaUrl(), gid);
    }
}
