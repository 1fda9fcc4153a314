package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import unnamed.ChatMessage;

class UserAvatarClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;

    UserAvatarClickListener(ChatListAdapter chatlistadapter, ChatMessage chatmessage) {
        adapter = chatlistadapter;
        chatMessage = chatmessage;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when activity.chatType is "99", and chatType must be non-null. Otherwise it
        // opens UserDetailActivity for the other user of the chat with an empty "from".
        if (!adapter.activity.chatType.equals("99")) {
            Intent intent = new Intent(adapter.activity, UserDetailActivity.class);
            intent.putExtra("tuid", chatMessage.getFriendId());
            intent.putExtra("from", "");
            adapter.activity.startActivity(intent);
        }
    }
}
