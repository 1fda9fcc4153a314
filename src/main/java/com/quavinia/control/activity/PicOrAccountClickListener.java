/*
 * Handles clicks on sent-layout text whose link type is "2" or "3". Link type "2" opens
 * MyPicsActivity, and any other value opens AccountActivity with "from" set to "5".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import unnamed.ChatMessage;

class PicOrAccountClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;

    PicOrAccountClickListener(ChatListAdapter chatlistadapter, ChatMessage chatmessage) {
        adapter = chatlistadapter;
        chatMessage = chatmessage;
    }

    @Override
    public void onClick(View view) {
        // The link type is read at click time, and because getView attaches this only for "2" or
        // "3", the else branch serves "3".
        if (chatMessage.getLinkType().equals("2")) {
            Intent intent = new Intent(adapter.activity, MyPicsActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            Intent intent1 = new Intent(adapter.activity, AccountActivity.class);
            intent1.putExtra("from", "5");
            adapter.activity.startActivity(intent1);
        }
    }
}
