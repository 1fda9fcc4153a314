/*
 * Handles message code 966 for received-layout voice rows by reading the player stored at its row
 * position in activity.mediaPlayers and writing the clip length as whole seconds followed by a
 * double quote. It ignores any other code.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class DurationHandler extends Handler {
    final ChatListAdapter adapter;
    final TextView durationView;
    final int position;

    DurationHandler(ChatListAdapter chatlistadapter, int position, TextView textview) {
        adapter = chatlistadapter;
        this.position = position;
        durationView = textview;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 966:
                MediaPlayer mediaPlayer = adapter.activity.mediaPlayers.get(position);
                // Integer division truncates, so 4500 ms shows as 4" and anything under a second
                // shows 0".
                if (mediaPlayer != null)
                    durationView.setText(mediaPlayer.getDuration() / 1000 + "\"");
                break;
        }
    }
}
