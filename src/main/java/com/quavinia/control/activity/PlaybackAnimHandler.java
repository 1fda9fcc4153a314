/*
 * On each timer tick it reads the activity's shared animCount and shows one of three playback
 * images in turn.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.apputil.R;

/** 语音播放动画Handler */
class PlaybackAnimHandler extends Handler {
    final ChatActivity activity;

    final int duration;

    final ImageView playView;

    PlaybackAnimHandler(ChatActivity activity, int duration, ImageView iv) {
        this.activity = activity;
        this.duration = duration;
        this.playView = iv;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // After more than duration*2 ticks the timer is cancelled, and sound3_ stays as the resting
        // image.
        if (this.activity.animCount > (this.duration * 2)) {
            if (this.activity.playAnimTimer != null) 
                this.activity.playAnimTimer.cancel();
            this.playView.setImageResource(R.drawable.sound3_);
        } else {
            // animCount modulo 3 picks the frame. For example, with a duration of 3, counts 1 to 6
            // show sound2_, sound3_, sound1_, sound2_, sound3_ and sound1_, and a count of 7 stops
            // the animation.
            if (this.activity.animCount % 3 == 0) 
                this.playView.setImageResource(R.drawable.sound1_);
            else if (this.activity.animCount % 3 == 1) 
                this.playView.setImageResource(R.drawable.sound2_);
            else this.playView.setImageResource(R.drawable.sound3_);
        }
    }
}
