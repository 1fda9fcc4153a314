/*
 * Shows a level image for a recording's decibel value carried in msg.obj. The value is split into
 * bands 14 wide, each with its own image, and anything above 84 shows the top image.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.apputil.R;

/** 音量柱动画Handler */
class AmplitudeHandler extends Handler {
    final ChatActivity activity;

    final ImageView amplitudeView;

    AmplitudeHandler(ChatActivity activity, ImageView amplitudeView) {
        this.activity = activity;
        this.amplitudeView = amplitudeView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must hold a boxed Double, or the cast throws. For example, 30.0 falls in the
        // band above 28 and up to 42 and shows p0, while 0 shows oy.
        double x = (double) msg.obj;
        if (x <= 14) this.amplitudeView.setImageResource(R.drawable.oy);
        else if (x > 14 && x <= 28) this.amplitudeView.setImageResource(R.drawable.oz);
        else if (x > 28 && x <= 42) this.amplitudeView.setImageResource(R.drawable.p0);
        else if (x > 42 && x <= 56) this.amplitudeView.setImageResource(R.drawable.p1);
        else if (x > 56 && x <= 70) this.amplitudeView.setImageResource(R.drawable.p2);
        else if (x > 70 && x <= 84) this.amplitudeView.setImageResource(R.drawable.p3);
        else if (x > 84) {
            this.amplitudeView.setImageResource(R.drawable.p4);
        }
    }
}
