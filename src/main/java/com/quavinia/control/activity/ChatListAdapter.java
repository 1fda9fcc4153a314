/*
 * Renders the chat message list for ChatActivity: setMessages takes a copy of the list, and
 * getView inflates a new row on every call, chosen by the message's type, content type, link type
 * and status. Each row gets small listener and handler objects that hold this adapter and reach
 * the activity through its activity field for navigation, text rendering, voice downloads and
 * resends. Voice playback is shared through activity.mediaPlayers, keyed by row position. getView
 * fills it when the cached audio file exists, MediaMessageHandler fills it after a download, and
 * the play listeners and duration handlers read it.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CacheFileNameUtil;
import unnamed.ChatMessage;

public class ChatListAdapter extends BaseAdapter {
	/**
	 * Package-private so the listener and handler classes reach ChatActivity's fields and methods
	 * as adapter.activity.
	 */
	final ChatActivity activity;
	/**
	 * Stays null until the first non-null setMessages call, and getCount reports 0 until then.
	 */
	private ArrayList<ChatMessage> messages;
	private LayoutInflater inflater;

	public ChatListAdapter(ChatActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);

	}

	// 从花括号里面提取内容
	private String parseContent(String str) {
		// Returns the text between the first '{' and the next '}', so "a{42}b" gives "42", while a
		// null or brace-less string gives "1".
		if (str != null && str.contains("{") && str.contains("}")) {
			return str.split("\\{")[1].split("\\}")[0];
		} else {
			return "1";
		}
	}

	private void loadImage(ImageView imageView, String imageUrl) {
		// The options are rebuilt on each call. RGB_565 uses two bytes per pixel and has no alpha,
		// the moren drawable stands in while loading, for an empty URL and on failure, and results
		// are cached in memory and on disk.
		DisplayImageOptions  mOptions = new DisplayImageOptions.Builder() 
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.moren)
		.showImageForEmptyUri(R.drawable.moren)
		.showImageOnFail(R.drawable.moren) 
		.cacheInMemory(true)
		.cacheOnDisc(true) 
		.build(); 

		ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
	}
	
	public void setMessages(ArrayList<ChatMessage> list) {
		if (list != null) {
			// ArrayList.clone is shallow: later adds or removes on the caller's list don't reach
			// the adapter until setMessages is called again, but the ChatMessage objects
			// themselves are shared. A null list keeps the current list and skips the refresh.
			messages = (ArrayList<ChatMessage>) list.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids don't stay with a message when the list
		// changes.
		return position;
	}

	/**
	 * The layout is chosen by itemType: "2" sent, "3" system tip, "4" an '&'-separated link line,
	 * "1" received. The ifs are independent, but one itemType matches at most one of them, and any
	 * other itemType gets an empty row.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is never reused. Each call inflates a fresh row with a null parent, so
		// visibilities start from the layout defaults and every listener and handler below is new
		// for each bind.
		final ChatMessage chatMessage = messages.get(position);
		View view = null;

		// 发出去的消息item
		if (!TextUtils.isEmpty(chatMessage.getType()) && chatMessage.getType().equals("2")) {
			view = inflater.inflate(R.layout.chat_item1, null);
			ImageView iv = (ImageView) view.findViewById(R.id.chat_item_send_iv);// 头像
			iv.setOnClickListener(new UserAvatarClickListener(this, chatMessage));
			ImageView img = (ImageView) view.findViewById(R.id.img1);// 大图

			ProgressBar proBarPic = (ProgressBar) view.findViewById(R.id.pb_pic);// 大图

			LinearLayout imgLl = (LinearLayout) view.findViewById(R.id.img_ll1);// 大图
			imgLl.setVisibility(View.GONE);
			// A click opens the full picture and a long press passes the URL to onImageLongClick,
			// and both prefer the original URL.
			imgLl.setOnClickListener(new BigPicClickListener(this, chatMessage));
			imgLl.setOnLongClickListener(new LongClickCopyListener(this, chatMessage));
			ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);// 语音图标
			TextView tv = (TextView) view.findViewById(R.id.chat_item_send_tv);// 消息内容

			// 转化为蓝色
			if (!TextUtils.isEmpty(chatMessage.getLinkType()) && (chatMessage.getLinkType().equals("2") || chatMessage.getLinkType().equals("3"))) {//chatMessage.getLinkType()如果是2，3则查看自己的照片和账户
				tv.setTextColor(Color.parseColor("#009ad6"));
				// setFlags replaces every paint flag with underline alone, so anti-aliasing has to
				// be switched back on afterwards.
				tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv.getPaint().setAntiAlias(true);
				tv.setOnClickListener(new PicOrAccountClickListener(this, chatMessage));
			}

			final TextView time = (TextView) view.findViewById(R.id.time);// 语音长度
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll1);// 语音背景

			final ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.pb_soud);
			// Carries this position and these views, so a later download result or duration update
			// lands on this row.
			Handler soundHandler = new MediaMessageHandler(this, position, time, progressbar, img);

			/**** 语音消息 ****/
			if (!TextUtils.isEmpty(chatMessage.getContentType())
					&& (chatMessage.getContentType().equals("3") || chatMessage.getContentType().equals("5"))) {

				// A media URL with no '.' skips voice setup, so no player is stored and the play
				// click does nothing.
				if (chatMessage.getMediaUrl().lastIndexOf(".") != -1) {
					String fileName = CacheFileNameUtil.getFileName(chatMessage.getMediaUrl())
							+ chatMessage.getMediaUrl().substring(chatMessage.getMediaUrl().lastIndexOf("."));

					// The cached audio name is the name CacheFileNameUtil derives from the URL
					// plus the URL's text from its last '.', so a URL ending "/a.amr" gives a name
					// ending ".amr".
					File file = new File("/sdcard/.cacheyy/" + fileName);

					if (file != null && file.length() > 0) {
						// Stored by row position, and a row bound again keeps its player. Clicks
						// and handler messages look the player up by the same key, so positions
						// must not shift while it is in use.
						if (activity.mediaPlayers.get(position) == null) {
							activity.mediaPlayers.put(position, activity.createMediaPlayer("/sdcard/.cacheyy/" + fileName));
						}
						// Asks the handler to write the stored player's length into the time
						// label.
						soundHandler.sendEmptyMessage(966);

					} else {
						progressbar.setVisibility(View.VISIBLE);
						// When the file is missing or empty, the progress bar is shown here.
						// MediaMessageHandler hides it when it receives code 1 with the downloaded
						// path in obj.
						activity.downloadVoice(chatMessage.getMediaUrl(), soundHandler);

					}
				}

			}
			
			// Attached even to non-voice rows, whose voice container ll is hidden below.
			ll.setOnClickListener(new VoiceSendClickListener(this, position, iv1));

			loadImage(iv, chatMessage.getHeadUrl());
			
			// An empty content type and "1" render the same way. The content must be non-null, and
			// a "[gift" marker switches rendering to showGiftText.
			if (TextUtils.isEmpty(chatMessage.getContentType())) {// 文字消息
				tv.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				if (!chatMessage.getContent().contains("[gift")) {

					activity.showText(chatMessage.getContent(), tv);
				} else {

					activity.showGiftText(chatMessage.getContent(), tv);
				}

			} else if (chatMessage.getContentType().equals("1")) {// 文字消息
				tv.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				if (!chatMessage.getContent().contains("[gift")) {

					activity.showText(chatMessage.getContent(), tv);
				} else {

					activity.showGiftText(chatMessage.getContent(), tv);
				}

			} else if (chatMessage.getContentType().equals("2")) {// 图片消息
				tv.setVisibility(View.GONE);
				imgLl.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				proBarPic.setVisibility(View.VISIBLE);

				// displayImage returns at once and loads in the background, so the moren stub
				// covers the wait.
				loadImage(img, chatMessage.getMediaUrl());
				proBarPic.setVisibility(View.GONE);

			} else if (chatMessage.getContentType().equals("3") || chatMessage.getContentType().equals("5")) {// 语音消息
				ll.setVisibility(View.VISIBLE);
				tv.setVisibility(View.GONE);

			} else if (chatMessage.getContentType().equals("4")) {
				tv.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				activity.showText(chatMessage.getContent(), tv);

			} else {
				tv.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				activity.showText(chatMessage.getContent(), tv);
			}
		}

		// 系统提示item
		if (!TextUtils.isEmpty(chatMessage.getType()) && chatMessage.getType().equals("3")) {
			// The content of system tip rows is ignored, and the text is a fixed HTML string with
			// one coloured span.
			view = inflater.inflate(R.layout.chat_item3, null);

			((TextView) view.findViewById(R.id.tv_content))
					.setText(Html
							.fromHtml("温馨提示：严禁黄色及骚扰信息，7X24小时受理举报，一经核实<font color=\"#fe5858\">永久封禁</font>"));

		}
		if (!TextUtils.isEmpty(chatMessage.getType()) && chatMessage.getType().equals("4")) {
			// The content must hold at least one '&'. values[0] is the action code that
			// GiftLinkClickListener reads and values[1] is the HTML shown, so "1&<b>gift</b>"
			// gives code "1" and the word gift in bold.
			final String[] values = chatMessage.getContent().split("&");

			view = inflater.inflate(R.layout.chat_item4, null);

			TextView tv = (TextView) view.findViewById(R.id.tv_content);

			tv.setText(Html.fromHtml(values[1]));

			tv.setOnClickListener(new GiftLinkClickListener(this, values));
		}
		// 收到的消息item
		if (!TextUtils.isEmpty(chatMessage.getType()) && chatMessage.getType().equals("1")) {
			// Content type "7" lists link lines in its own layout instead of a message bubble.
			if (!TextUtils.isEmpty(chatMessage.getContentType()) && chatMessage.getContentType().equals("7")) {
				view = inflater.inflate(R.layout.chat_item5, null);
				LinearLayout contains = (LinearLayout) view.findViewById(R.id.contains);
				if (!TextUtils.isEmpty(chatMessage.getContent())) {
					// The content is a '#'-separated list of "gid@label" entries, so
					// "12@Buy#34@More" adds two lines labelled "Buy" and "More" with gids "12" and
					// "34". Each entry needs an '@', and empty content adds no lines.
					String[] links = chatMessage.getContent().split("#");

					for (int i = 0; i < links.length; i++) {
						final String gid = links[i].split("@")[0];

						View buyView = inflater.inflate(R.layout.chat_item6, null);
						LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,

						LayoutParams.WRAP_CONTENT);
						// Only a 6 dp top margin, converted for the screen density, spaces the
						// lines apart.
						lp.setMargins(AppUtils.dpToPx(activity, 0), AppUtils.dpToPx(activity, 6),
								AppUtils.dpToPx(activity, 0), AppUtils.dpToPx(activity, 0));
						buyView.setLayoutParams(lp);

						TextView tvLink = (TextView) buyView.findViewById(R.id.a);
						tvLink.setText(links[i].split("@")[1]);
						tvLink.setOnClickListener(new ChatLinkClickListener(this, chatMessage, gid));

						contains.addView(buyView);

					}
				}

			} else {

				view = inflater.inflate(R.layout.chat_item2, null);

				ImageView iv = (ImageView) view.findViewById(R.id.chat_item_resive_iv);// 头像
				ImageView img = (ImageView) view.findViewById(R.id.img2);// 大图
				LinearLayout imgLl = (LinearLayout) view.findViewById(R.id.img_ll2);// 大图
				imgLl.setVisibility(View.GONE);
				imgLl.setOnClickListener(new BigPicReceiveClickListener(this, chatMessage));

				ImageView iv9 = (ImageView) view.findViewById(R.id.iv9);// 语音图标
				TextView tv = (TextView) view.findViewById(R.id.chat_item_resive_tv);// 消息内容

				// 转化为蓝色
				if (!TextUtils.isEmpty(chatMessage.getLinkType()) && chatMessage.getLinkType().equals("2")) {
					// Only link type "2" turns the text into a link here, while sent rows also
					// accept "3".
					tv.setTextColor(Color.parseColor("#009ad6"));
					tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
					tv.getPaint().setAntiAlias(true);
					tv.setOnClickListener(new MyPicsClickListener(this));
				}

				LinearLayout text_ll = (LinearLayout) view.findViewById(R.id.text_ll);

				TextView tv_dec = (TextView) view.findViewById(R.id.dec_tv);
				tv_dec.setOnClickListener(new SettingsClickListener(this));

				// Link type "1" shows the description in 【】 brackets, and tapping it opens
				// SetActivity.
				if (!TextUtils.isEmpty(chatMessage.getLinkType()) && chatMessage.getLinkType().equals("1")) {

					tv_dec.setVisibility(View.VISIBLE);
					tv_dec.setText("【" + chatMessage.getDescText() + "】");

				} else {
					tv_dec.setVisibility(View.GONE);
				}

				final LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll2);// 语音背景
																						// ll2
				final TextView time = (TextView) view.findViewById(R.id.time1);// 语音长度
				// Received rows have no download progress bar, so only the duration handler is
				// needed.
				Handler soundHandler = new DurationHandler(this, position, time);

				/**** 语音消息 ****/
				if (!TextUtils.isEmpty(chatMessage.getContentType())
						&& (chatMessage.getContentType().equals("3") || chatMessage.getContentType().equals("5"))) {

					// Unlike sent rows, a missing cache file starts no download here. The row then
					// shows no length, and the play click does nothing until a player is stored.
					String fileName = CacheFileNameUtil.getFileName(chatMessage.getMediaUrl())
							+ chatMessage.getMediaUrl().substring(chatMessage.getMediaUrl().lastIndexOf("."));

					File file = new File("/sdcard/.cacheyy/" + fileName);

					if (file != null && file.length() > 0) {
						if (activity.mediaPlayers.get(position) == null) {
							activity.mediaPlayers.put(position, activity.createMediaPlayer("/sdcard/.cacheyy/" + fileName));
						}

						// Has the same effect as sendEmptyMessage(966) on sent rows.
						Message mmMessage = new Message();
						mmMessage.what = 966;
						soundHandler.sendMessage(mmMessage);

					}
				}

				ll.setOnClickListener(new VoicePlayClickListener(this, position, iv9));
				final ProgressBar pb1 = (ProgressBar) view.findViewById(R.id.pb1);
				// The resend and blocked indicators use the ids iv1 and iv2 but are LinearLayouts.
				final LinearLayout resend = (LinearLayout) view.findViewById(R.id.iv1);
				final LinearLayout blocked = (LinearLayout) view.findViewById(R.id.iv2);
				loadImage(iv, chatMessage.getHeadUrl());

				if (TextUtils.isEmpty(chatMessage.getContentType())) {
					text_ll.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					if (!chatMessage.getContent().contains("[gift")) {

						activity.showText(chatMessage.getContent(), tv);
					} else {

						activity.showGiftText(chatMessage.getContent(), tv);
					}

					// Only the indicator that matches the status is made visible, and the others
					// keep their layout visibility. Any other status hides all three.
					if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("002")) {// 正在发送
						pb1.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("003")) {// 发送失败
						resend.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("004")) {// blocked

						blocked.setVisibility(View.VISIBLE);
					} else {
						pb1.setVisibility(View.GONE);
						resend.setVisibility(View.GONE);
						blocked.setVisibility(View.GONE);

					}
				} else if (chatMessage.getContentType().equals("1")) {
					text_ll.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					if (!chatMessage.getContent().contains("[gift")) {

						activity.showText(chatMessage.getContent(), tv);
					} else {

						activity.showGiftText(chatMessage.getContent(), tv);
					}

					if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("002")) {// 正在发送
						pb1.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("003")) {// 发送失败
						resend.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("004")) {// blocked

						blocked.setVisibility(View.VISIBLE);
					} else {
						pb1.setVisibility(View.GONE);
						resend.setVisibility(View.GONE);
						blocked.setVisibility(View.GONE);

					}

				} else if (chatMessage.getContentType().equals("2")) {
					text_ll.setVisibility(View.GONE);
					imgLl.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);

					// Received images are read from the local picture cache under the same derived
					// name rather than loaded by URL. When there is no decodable file, the image
					// view keeps its layout default.
					String fileName = CacheFileNameUtil.getFileName(chatMessage.getMediaUrl())
							+ chatMessage.getMediaUrl().substring(chatMessage.getMediaUrl().lastIndexOf("."));

					Bitmap bm = BitmapFactory.decodeFile("/sdcard/.cachepic/" + fileName);
					if (bm != null)
						img.setImageBitmap(bm);

					if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("002")) {// 正在发送
						pb1.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("003")) {// 发送失败
						resend.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("004")) {// blocked

						blocked.setVisibility(View.VISIBLE);
					} else {
						pb1.setVisibility(View.GONE);
						resend.setVisibility(View.GONE);
						blocked.setVisibility(View.GONE);

					}
				} else if (chatMessage.getContentType().equals("3") || chatMessage.getContentType().equals("5")) {
					ll.setVisibility(View.VISIBLE);
					text_ll.setVisibility(View.GONE);
					if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("002")) {// 正在发送
						pb1.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("003")) {// 发送失败
						resend.setVisibility(View.VISIBLE);
					} else if (chatMessage.getStatus() != null && chatMessage.getStatus().equals("004")) {// blocked

						blocked.setVisibility(View.VISIBLE);
					} else {
						pb1.setVisibility(View.GONE);
						resend.setVisibility(View.GONE);
						blocked.setVisibility(View.GONE);

					}
				} else if (chatMessage.getContentType().equals("4")) {
					// Type "4" and unknown content types set no status indicator.
					text_ll.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					activity.showText(chatMessage.getContent(), tv);
				} else {
					text_ll.setVisibility(View.VISIBLE);
					ll.setVisibility(View.GONE);
					activity.showText(chatMessage.getContent(), tv);
				}

				// Both listeners are attached whatever the content type, and only the status
				// decides whether their views can be seen.
				resend.setOnClickListener(new ResendClickListener(this, position));

				blocked.setOnClickListener(new BlockedToastListener(this));
			}
		}

		// A type none of the branches knows gets an empty row rather than none.
		return view != null ? view : new View(activity);
	}
}
