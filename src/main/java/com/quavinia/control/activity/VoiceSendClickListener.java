package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class VoiceSendClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ImageView iv1;
    final int position;

    VoiceSendClickListener(ChatListAdapter chatlistadapter, int i, ImageView imageview) {
        adapter = chatlistadapter;
        position = i;
        iv1 = imageview;
    }

    /**
     * Plays the player stored for this position and runs the send animation on iv1 for its length
     * in whole seconds. It does nothing before a player exists.
     */
    public void onClick(View view) {
        MediaPlayer mediaplayer = adapter.activity.mediaPlayers.get(position);

        if (mediaplayer != null) {
            mediaplayer.start();
            adapter.activity.startSendVoiceAnim(iv1, mediaplayer.getDuration() / 1000);
        }
    }
}
