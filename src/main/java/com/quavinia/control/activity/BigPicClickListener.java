/*
 * Opens ChatBigPicActivity with a single "url" extra when an image row is clicked. The original
 * URL is preferred and the media URL is the fallback, the same choice LongClickCopyListener makes.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import unnamed.ChatMessage;

class BigPicClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ChatMessage chatMessage;

    BigPicClickListener(ChatListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ChatBigPicActivity.class);
        // An empty original URL also falls back, so a message with only a media URL still opens.
        if (chatMessage.getOriginalUrl() != null && !TextUtils.isEmpty(chatMessage.getOriginalUrl()))
        {
            intent.putExtra("url", chatMessage.getOriginalUrl());
        }
        else
        {
            intent.putExtra("url", chatMessage.getMediaUrl());
        }
        adapter.activity.startActivity(intent);
    }
}
