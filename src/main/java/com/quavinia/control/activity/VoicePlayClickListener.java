/*
 * Plays the voice clip of a received-layout row by starting the player stored for its position and
 * running the receive animation for the clip length in whole seconds.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class VoicePlayClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final ImageView iv;
    final int position;

    VoicePlayClickListener(ChatListAdapter chatlistadapter, int position, ImageView imageview) {
        adapter = chatlistadapter;
        this.position = position;
        iv = imageview;
    }

    public void onClick(View view) {
        // The player is looked up at click time, so one stored after the row was bound is still
        // found. If there is none, the click does nothing.
        MediaPlayer mediaplayer = adapter.activity.mediaPlayers.get(position);
        if (mediaplayer != null) {
            mediaplayer.start();
            adapter.activity.startReceiveVoiceAnim(iv, mediaplayer.getDuration() / 1000);
        }
    }
}
