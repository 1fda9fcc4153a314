/*
 * Opens ChatBigPicActivity for an image in a received-layout row and reads only the media URL.
 * When that URL is null it shows a short toast instead of starting the activity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import unnamed.ChatMessage;

class BigPicReceiveClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;

    BigPicReceiveClickListener(ChatListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ChatBigPicActivity.class);
        // Only null is checked, so an empty media URL still starts the activity with an empty
        // "url" extra.
        if (chatMessage.getMediaUrl() != null) {
            intent.putExtra("url", chatMessage.getMediaUrl());
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity, "信息不完整", Toast.LENGTH_SHORT).show();
        }
    }
}
