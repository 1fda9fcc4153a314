/*
 * Handles messages for sent-layout rows and is created for each bound row with its position and
 * views. Code 1 carries a downloaded voice file path in obj: the handler builds a player through
 * the activity, hides the progress bar, stores the player at this position and shows its length.
 * Code 966 shows the length of a player that is already stored, and code 2 loads the activity's
 * picFileName from the picture cache into the row image.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class MediaMessageHandler extends Handler {
    final ChatListAdapter adapter;
    final ImageView img;
    final ProgressBar progressbar;
    final TextView time;
    final int position;

    MediaMessageHandler(ChatListAdapter chatlistadapter, int position, TextView textview, ProgressBar progressbar1, ImageView imageview) {
        adapter = chatlistadapter;
        this.position = position;
        time = textview;
        progressbar = progressbar1;
        img = imageview;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 2:
                String obj = (String) message.obj;
                // picFileName is read from the activity when the message arrives, not carried in
                // the message.
                Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/.cachepic/" + adapter.activity.picFileName);
                img.setImageBitmap(bitmap);
                break;

            case 1:
                String path = (String) message.obj;
                MediaPlayer loadedPlayer = adapter.activity.createMediaPlayer(path);
                progressbar.setVisibility(View.GONE);
                // Stored even when createMediaPlayer returns null, and the play listeners then
                // treat this position as having no player.
                adapter.activity.mediaPlayers.put(position, loadedPlayer);
                if (loadedPlayer != null) {
                    time.setText(loadedPlayer.getDuration() / 1000 + "\"");
                }
                break;
            case 966:
                MediaPlayer mediaplayer = adapter.activity.mediaPlayers.get(position);
                if (mediaplayer != null)
                    time.setText(mediaplayer.getDuration() / 1000 + "\"");
                break;
        }

    }
}
