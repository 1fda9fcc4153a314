package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView whose picture is clipped to a rectangle with 5dp round corners.
 */
public class RoundAngleImageView2 extends RoundAngleImageView1 {

	public RoundAngleImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		cornerDp = 5;
	}
}
