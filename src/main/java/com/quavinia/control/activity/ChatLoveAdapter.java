/*
 * List adapter for a chat thread that builds one row per message from its own copy of the list
 * given to setMessages. Rows with type "2" use one layout, and rows with type "1" use another with
 * status indicators. Both load the avatar through the image loader and pass the text to the
 * activity's showContent. Type "1" rows also wire taps on the resend and blocked areas to
 * listeners that hold this adapter.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ChatMessage;

public class ChatLoveAdapter extends BaseAdapter {

	final ChatLoveActivity activity;
	private LayoutInflater inflater;

	/**
	 * Stays null until setMessages gets a non-null list; getCount counts null as empty.
	 */
	private ArrayList<ChatMessage> messages;

	public ChatLoveAdapter(ChatLoveActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Shows the placeholder drawable while loading, for an empty URL and on failure. RGB_565 uses
	 * 2 bytes per pixel instead of ARGB_8888's 4, and images are cached in memory and on disk.
	 */
	private void loadImage(ImageView imageView, String url) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		builder.showStubImage(R.drawable.moren);
		builder.showImageForEmptyUri(R.drawable.moren);
		builder.showImageOnFail(R.drawable.moren);
		builder.cacheInMemory(true);
		builder.cacheOnDisc(true);
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public void setMessages(ArrayList<ChatMessage> messages) {
		if (messages != null) {
			// The clone means later additions to the activity's list do not reach the adapter
			// until the next call; a null argument keeps the old list and skips the refresh.
			this.messages = (ArrayList<ChatMessage>) messages.clone();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.messages == null ? 0 : this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatMessage message = messages.get(position);
		View inflatedView = null;

		if (!TextUtils.isEmpty(message.getType()) && message.getType().equals("2")) {
			// A new row is inflated on every call, and convertView is never reused.
			inflatedView = inflater.inflate(R.layout.chat_item11, null);
			ImageView avatar = (ImageView) inflatedView.findViewById(R.id.chat_item_send_iv);
			TextView tv = (TextView) inflatedView.findViewById(R.id.chat_item_send_tv);
			loadImage(avatar, message.getHeadUrl());
			activity.showContent(message.getContent(), tv);
		}

		if (!TextUtils.isEmpty(message.getType()) && message.getType().equals("1")) {
			inflatedView = inflater.inflate(R.layout.chat_item22, null);
			ImageView avatar = (ImageView) inflatedView.findViewById(R.id.chat_item_resive_iv);
			TextView tv = (TextView) inflatedView.findViewById(R.id.chat_item_resive_tv);
			ProgressBar pb = (ProgressBar) inflatedView.findViewById(R.id.pb1);
			LinearLayout resend = (LinearLayout) inflatedView.findViewById(R.id.iv1);
			LinearLayout blocked = (LinearLayout) inflatedView.findViewById(R.id.iv2);
			loadImage(avatar, message.getHeadUrl());
			activity.showContent(message.getContent(), tv);
			// Status "002" shows the progress bar, "003" the resend area and "004" the blocked
			// area; any other status hides all three.
			if (message.getStatus() != null && message.getStatus().equals("002")) {
				pb.setVisibility(View.VISIBLE);
			} else if (message.getStatus() != null && message.getStatus().equals("003")) {
				resend.setVisibility(View.VISIBLE);
			} else if (message.getStatus() != null && message.getStatus().equals("004")) {
				blocked.setVisibility(View.VISIBLE);
			} else {
				pb.setVisibility(View.GONE);
				resend.setVisibility(View.GONE);
				blocked.setVisibility(View.GONE);
			}
			resend.setOnClickListener(new ChatLoveResendClickListener(this, message));
			blocked.setOnClickListener(new ChatLoveBlacklistClickListener(this));
		}

		return inflatedView;
	}

}
