/*
 * Resends a failed message from a received-layout row when its resend indicator is clicked. It
 * deletes the stored copy through chatDao, marks the message "002" and refreshes the list. It then
 * passes the message to the activity's voice, picture or text resend according to the content
 * type, rebuilding the cache file path from the media URL.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import unnamed.CacheFileNameUtil;
import unnamed.ChatMessage;

class ResendClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final int position;

    ResendClickListener(ChatListAdapter chatlistadapter, int position) {
        adapter = chatlistadapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Indexes the activity's list, not the adapter's copy, so both lists must hold the same
        // message at this position.
        ChatMessage chatMessage = adapter.activity.messageList.get(position);
        adapter.activity.chatDao.deleteMessage(chatMessage.getUserId(), chatMessage.getFriendId(), chatMessage.getMessageId());
        chatMessage.setStatus("002");
        // setMessages copies the list but not its elements, so the new status reaches the redrawn
        // row only if the adapter's copy holds this same object.
        adapter.notifyDataSetChanged();

        if (!chatMessage.getContentType().equals("3") && !chatMessage.getContentType().equals("5")) {
            if (chatMessage.getContentType().equals("2")) {
                String fileName = CacheFileNameUtil.getFileName(chatMessage.getMediaUrl())
                        + chatMessage.getMediaUrl().substring(chatMessage.getMediaUrl().lastIndexOf("."));
                // decodeFile returns null when the cached picture is missing, and that null is
                // passed on.
                Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/.cachepic/" + fileName);
                adapter.activity.resendPicture(chatMessage, bitmap);
            } else {

                adapter.activity.resendText(chatMessage);
            }
        } else {
            String voiceName = CacheFileNameUtil.getFileName(chatMessage.getMediaUrl())
                    + chatMessage.getMediaUrl().substring(chatMessage.getMediaUrl().lastIndexOf("."));

            adapter.activity.resendVoice(chatMessage, "/sdcard/.cacheyy/" + voiceName);
        }
    }
}
