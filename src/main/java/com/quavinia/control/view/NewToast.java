/*
 * Builds a centred custom toast: a vertical layout with the given icon above white text, on a
 * rounded dark box whose sizes are given in dp and scaled by screen density.
 */
package com.quavinia.control.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast showing an icon (cone, fail or suc) above its text on a dark rounded box.
 */
public class NewToast {

	public static Toast makeText(Context context, int drawableRes, String text, int duration) {
		float density = context.getResources().getDisplayMetrics().density;
		// 12 dp comes to 36 px at density 3, and the text gets half of that as space above it.
		int padding = (int) (12 * density);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		// An alpha of 204 out of 255 makes the box about 80% opaque.
		background.setColor(Color.argb(204, 0, 0, 0));
		background.setCornerRadius(8 * density);
		layout.setBackgroundDrawable(background);

		ImageView icon = new ImageView(context);
		icon.setImageResource(drawableRes);
		layout.addView(icon);

		TextView message = new TextView(context);
		message.setText(text);
		message.setTextColor(Color.WHITE);
		message.setGravity(Gravity.CENTER);
		message.setPadding(0, padding / 2, 0, 0);
		layout.addView(message);

		// The toast is only built here, so the caller must call show() on it.
		Toast toast = new Toast(context);
		toast.setView(layout);
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}
}
