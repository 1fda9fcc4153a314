/*
 * Shows one chat picture full screen, loaded by Universal Image Loader from the "url" extra. A tap
 * closes the screen, and a long press offers to save the picture through BigPicSaveClickListener.
 * handler, a BigPicHandler, and imageUrl stay package-visible beside showProgress and
 * hideProgress, which toggle big_pic_pb.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MyLoveApplication;

/** The chat's picture viewer: shows the picture of "url"; a tap closes it, a long press offers to save it. */
public class ChatBigPicActivity extends Activity {
	Handler handler;
	String imageUrl;
	private View progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.big_pic);
		MyLoveApplication.getInstance().addActivity(this);
		// Built before the listeners below are created, so it is set when they are.
		handler = new BigPicHandler(this);
		imageUrl = getIntent().getStringExtra("url");
		progress = findViewById(R.id.big_pic_pb);
		ImageView image = (ImageView) findViewById(R.id.big_pic_iv);
		image.setOnClickListener(new BigPicCloseListener(this));
		image.setOnLongClickListener(new BigPicLongClickListener(this));
		// This display call does not touch the progress view; only showProgress and hideProgress
		// do.
		ImageLoader.getInstance().displayImage(imageUrl, image);
	}

	void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	/**
	 * Offers to save the given URL; the negative button goes to BigPicCancelClickListener.
	 */
	void showSaveDialog(String url) {
		new AlertDialog.Builder(this).setMessage("保存这张图片？")
				.setPositiveButton("保存", new BigPicSaveClickListener(this, url))
				.setNegativeButton("取消", new BigPicCancelClickListener(this)).show();
	}
}
