package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class VoiceSendClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ImageView iv;
    final int position;

    VoiceSendClickListener(ChatListAdapter chatlistadapter, int position, ImageView imageview) {
        adapter = chatlistadapter;
        this.position = position;
        iv = imageview;
    }

    /**
     * Plays the player stored for this position and runs the send animation on iv for its length
     * in whole seconds. It does nothing before a player exists.
     */
    public void onClick(View view) {
        MediaPlayer mediaplayer = adapter.activity.mediaPlayers.get(position);

        if (mediaplayer != null) {
            mediaplayer.start();
            adapter.activity.startSendVoiceAnim(iv, mediaplayer.getDuration() / 1000);
        }
    }
}
