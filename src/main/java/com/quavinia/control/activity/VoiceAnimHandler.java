/*
 * Plays the voice animation: each tick reads animCount and cycles sound1, sound2 and sound_play by
 * animCount modulo 3. Once animCount exceeds twice the duration, it cancels voiceAnimTimer and
 * rests on sound_play.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.apputil.R;

/** 语音播放动画帧切换Handler */
class VoiceAnimHandler extends Handler {
    final ChatActivity activity;

    final int duration;

    final ImageView imageView;

    VoiceAnimHandler(ChatActivity activity, int duration, ImageView iv) {
        this.activity = activity;
        this.duration = duration;
        this.imageView = iv;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With a duration of 0, any positive animCount stops the animation on the first tick it
        // handles.
        if (this.activity.animCount > (this.duration * 2)) {
            if (this.activity.voiceAnimTimer != null) 
                this.activity.voiceAnimTimer.cancel();
            this.imageView.setImageResource(R.drawable.sound_play);
        } else {
            if (this.activity.animCount % 3 == 0) 
                this.imageView.setImageResource(R.drawable.sound1);
            else if (this.activity.animCount % 3 == 1) 
                this.imageView.setImageResource(R.drawable.sound2);
            else this.imageView.setImageResource(R.drawable.sound_play);
        }
    }
}
