/*
 * Runs one-to-one chat with the user in "tuid". onCreate shows the stored history from ChatDao,
 * then fetches the other side's messages, saving each and appending it on the main thread. Own
 * messages start in state "002", are saved and shown, then go out through send, whose answer
 * rewrites their state. Picked pictures go to ImageUploadThread and held-button recordings to
 * AmrUploadThread. Those threads end in updateSentMessage, which stores the URL and sends on.
 * uiHandler's codes are shared with the listener, callback and thread classes; 91 redraws the list
 * at its end.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import unnamed.AppUtils;
import unnamed.CacheFileNameUtil;
import unnamed.ChatDao;
import unnamed.ChatMessage;
import unnamed.DataFetcher;
import unnamed.MessageUtil;
import unnamed.NetworkRequester;
import unnamed.ResultCallback;
import unnamed.SummonResult;

/**
 * 私信: the conversation of the signed-in user with tuid. Shows the stored history plus the other's
 * messages the server holds, and sends texts, pictures, voice, greetings and gifts.
 */
public class ChatActivity extends Activity {
	String userId;
	String targetUid;
	String targetName;
	String chatType;
	ChatDao chatDao;
	ArrayList<ChatMessage> messageList = new ArrayList<ChatMessage>();
	/**
	 * Every player in this map is released in onDestroy.
	 */
	HashMap<Integer, MediaPlayer> mediaPlayers = new HashMap<Integer, MediaPlayer>();
	/**
	 * Created in onCreate; work from callbacks reaches messageList and the views through it.
	 */
	Handler uiHandler;
	MediaRecorder recorder;
	int baseAmplitude = 1;
	/**
	 * Reset to 0 on each recording and shown through code 81.
	 */
	int recordTime;
	/**
	 * Shared by both voice animations; each start resets it to 0.
	 */
	int animCount;
	Timer playAnimTimer;
	Timer voiceAnimTimer;
	String picFileName;
	String currentMessageId;
	String errorText;
	/**
	 * Toast text for greeting outcomes 70, 80, 90 and 100.
	 */
	String greetTip;
	String giftTipState = "1";
	View giftTipView;
	private ChatListAdapter adapter;
	private ListView listView;
	private EditText inputEdit;
	private View recordButton;
	private View recordPanel;
	private TextView recordTimeText;
	private ImageView amplitudeView;
	private Timer recordTimer;
	private Timer amplitudeTimer;
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat);
		MyLoveApplication.getInstance().addActivity(this);
		userId = AppUtils.getUserId();
		targetUid = getIntent().getStringExtra("tuid");
		targetName = getIntent().getStringExtra("name");
		// Empty when no "from" extra is given.
		chatType = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
		// One dialog for the screen's life: codes 200 and 1001 show it, most other codes dismiss
		// it, and onDestroy dismisses it.
		loadingDialog = AppUtils.createLoadingDialog(this);
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				onHandlerMessage(msg);
			}
		};

		((TextView) findViewById(R.id.id_title_name)).setText(targetName);
		findViewById(R.id.titlebar_goback).setOnClickListener(v -> finish());
		listView = (ListView) findViewById(R.id.chat_lv);
		adapter = new ChatListAdapter(this);
		listView.setAdapter(adapter);
		inputEdit = (EditText) findViewById(R.id.chat_et);
		recordButton = findViewById(R.id.record_btn);
		recordPanel = findViewById(R.id.record_ll);
		recordTimeText = (TextView) findViewById(R.id.record_time);
		amplitudeView = (ImageView) findViewById(R.id.amp_iv);
		giftTipView = findViewById(R.id.gift_tip);
		findViewById(R.id.chat_send).setOnClickListener(v -> sendText());
		findViewById(R.id.chat_more).setOnClickListener(new ChatActionClickListener(this));
		findViewById(R.id.chat_gift).setOnClickListener(new GiftClickListener(this));
		findViewById(R.id.chat_greet).setOnClickListener(v -> NetworkRequester.getInstance().greet(
				AppUtils.getClientId(this), AppUtils.getClientVersion(this), userId, targetUid,
				new GreetingCallback(this)));
		findViewById(R.id.chat_voice).setOnClickListener(v -> {
			// Flips between modes: with the record button hidden it is shown and the text input
			// hidden, and the reverse.
			boolean voice = recordButton.getVisibility() != View.VISIBLE;
			recordButton.setVisibility(voice ? View.VISIBLE : View.GONE);
			inputEdit.setVisibility(voice ? View.GONE : View.VISIBLE);
		});
		// Holding the button records and releasing it stops; returning true consumes ACTION_DOWN
		// so ACTION_UP is delivered here too.
		recordButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startRecording();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				stopRecording();
			}
			return true;
		});

		chatDao = new ChatDao(this);
		// The stored history is read synchronously before the request, and 91 shows it first.
		messageList.addAll(chatDao.loadHistory(userId, targetUid));
		uiHandler.sendEmptyMessage(91);
		NetworkRequester.getInstance().getMessages(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				userId, targetUid, new ResultCallback<HashMap<String, Object>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, Object> result) {
						if ("1".equals(result.get("rstcode"))) {
							// Each server message gets this user and friend ids, and type "2" when
							// it has none, marking it as the other side's.
							for (ChatMessage m : (ArrayList<ChatMessage>) result.get("array")) {
								m.setUserId(userId);
								m.setFriendId(targetUid);
								if (m.getType() == null || m.getType().isEmpty()) {
									m.setType("2");
								}
								chatDao.save(m);
								// Appended through post so messageList changes only on the main
								// thread; the 91 below is queued after these posts, so the redraw
								// sees every message.
								uiHandler.post(() -> messageList.add(m));
							}
							uiHandler.sendEmptyMessage(91);
						}
					}

					@Override
					public void onFailure() {
					}
				});
	}

	/** Stops the timers, releases the players and closes the database this screen opened. */
	@Override
	protected void onDestroy() {
		// A timer is null when its feature was never used.
		for (Timer timer : new Timer[] { recordTimer, amplitudeTimer, playAnimTimer, voiceAnimTimer }) {
			if (timer != null) {
				timer.cancel();
			}
		}
		for (MediaPlayer player : mediaPlayers.values()) {
			if (player != null) {
				player.release();
			}
		}
		loadingDialog.dismiss();
		chatDao.close();
		super.onDestroy();
	}

	private void onHandlerMessage(Message msg) {
		switch (msg.what) {
		// Seconds with a quote sign: recordTime 5 shows 5".
		case 81:
			recordTimeText.setText(recordTime + "\"");
			break;
		case 91:
			adapter.setMessages(messageList);
			listView.setSelection(messageList.size() - 1);
			break;
		// Both codes only show the dialog; the senders finish with one of the codes below.
		case 200:
		case 1001:
			loadingDialog.show();
			break;
		// All four greeting outcomes show the same toast with greetTip.
		case 70:
		case 80:
		case 90:
		case 100:
			loadingDialog.dismiss();
			NewToast.makeText(this, R.drawable.cone, greetTip, Toast.LENGTH_SHORT).show();
			break;
		// Greeting succeeded: its text from the SummonResult in obj is stored as a sent ("001")
		// own text message and appended.
		case 500:
			loadingDialog.dismiss();
			ChatMessage m = newOwnMessage();
			m.setContent(((SummonResult) msg.obj).getContent());
			m.setContentType("1");
			m.setStatus("001");
			chatDao.save(m);
			messageList.add(m);
			uiHandler.sendEmptyMessage(91);
			NewToast.makeText(this, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
			break;
		case 300:
			loadingDialog.dismiss();
			NewToast.makeText(this, R.drawable.fail, errorText, Toast.LENGTH_SHORT).show();
			break;
		case 400:
			loadingDialog.dismiss();
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		// obj "1" means saved and "2" already saved; any other value only dismisses the dialog.
		case 1002:
			loadingDialog.dismiss();
			if ("1".equals(msg.obj)) {
				NewToast.makeText(this, R.drawable.suc, "保存成功", Toast.LENGTH_SHORT).show();
			} else if ("2".equals(msg.obj)) {
				NewToast.makeText(this, R.drawable.suc, "这张图片已经保存过", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1003:
			loadingDialog.dismiss();
			NewToast.makeText(this, R.drawable.fail, "保存失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/** An own message to the other user, not yet filled with its content. */
	private ChatMessage newOwnMessage() {
		// Type "1" marks own messages, against "2" for incoming ones; each gets a new message id,
		// and the caller sets content, content type and status.
		ChatMessage m = new ChatMessage();
		m.setUserId(userId);
		m.setFriendId(targetUid);
		m.setNickname(AppUtils.getNickname());
		m.setHeadUrl("");
		m.setTime(AppUtils.getCurrentTime());
		m.setType("1");
		m.setMessageId(MessageUtil.newMessageId());
		return m;
	}

	private void sendText() {
		String text = inputEdit.getText().toString().trim();
		// Blank input after trimming is ignored and left in the field.
		if (text.isEmpty()) {
			return;
		}
		inputEdit.setText("");
		ChatMessage m = newOwnMessage();
		m.setContent(text);
		m.setContentType("1");
		// State "002" while sending; the message is shown and stored before the request so it
		// appears at once.
		m.setStatus("002");
		messageList.add(m);
		chatDao.save(m);
		uiHandler.sendEmptyMessage(91);
		send(m);
	}

	/**
	 * Sends a text, or an uploaded picture or voice message with its URL; the answer sets its state:
	 * "001" sent, "004" blocked by the other, else "003".
	 */
	private void send(final ChatMessage m) {
		NetworkRequester.getInstance().sendMessage(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				userId, targetUid, m.getMessageId(), m.getContent(), m.getContentType(), m.getMediaUrl(),
				new ResultCallback<HashMap<String, String>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(HashMap<String, String> result) {
						String code = result.get("rstcode");
						// rstcode "1" gives "001", "4" gives "004", and anything else, null
						// included, gives "003".
						m.setStatus("1".equals(code) ? "001" : "4".equals(code) ? "004" : "003");
						// The row is found by message id, target and user.
						chatDao.updateStatus(m.getStatus(), m.getMessageId(), targetUid, userId);
						uiHandler.sendEmptyMessage(91);
					}

					@Override
					public void onFailure() {
						m.setStatus("003");
						chatDao.updateStatus(m.getStatus(), m.getMessageId(), targetUid, userId);
						uiHandler.sendEmptyMessage(91);
					}
				});
	}

	/**
	 * Each resend stores the message again and repeats its kind's path: a text goes straight to
	 * send, while a picture or voice is uploaded again by its thread, which ends in
	 * updateSentMessage.
	 */
	void resendText(ChatMessage m) {
		chatDao.save(m);
		send(m);
	}

	void resendPicture(ChatMessage m, Bitmap bitmap) {
		chatDao.save(m);
		new ImageResendThread(this, bitmap, m).start();
	}

	void resendVoice(ChatMessage m, String path) {
		chatDao.save(m);
		new AudioFileUploadThread(this, path, m).start();
	}

	/**
	 * On a worker thread, after an upload: the stored row takes its state and URL, its cached file
	 * is copied to the name its new URL gives, and a message still "002" is sent on with its URL.
	 */
	void updateSentMessage(ChatMessage m) {
		String url = m.getMediaUrl();
		// Content type "2" is a picture; any other goes to the voice cache.
		String dir = "2".equals(m.getContentType()) ? "/sdcard/.cachepic/" : "/sdcard/.cacheyy/";
		if (m.getFileName() != null && url != null && url.lastIndexOf(".") != -1) {
			// The cached name is CacheFileNameUtil's name for the URL plus the URL's extension
			// from its last dot, e.g. a URL ending "x.amr" gets suffix ".amr".
			String cached = dir + CacheFileNameUtil.getFileName(url) + url.substring(url.lastIndexOf("."));
			// No copy when the file already has that name.
			if (!cached.equals(dir + m.getFileName())) {
				writeFile(readFileBytes(dir + m.getFileName()), cached);
			}
		}
		chatDao.updateMediaUrl(url, m.getMessageId(), targetUid, userId);
		chatDao.updateStatus(m.getStatus(), m.getMessageId(), targetUid, userId);
		uiHandler.sendEmptyMessage(91);
		// Only a message still "002" after its upload is sent on; any other state is only stored
		// and shown.
		if ("002".equals(m.getStatus())) {
			send(m);
		}
	}

	void showActionPopup() {
		// The single choice opens the gallery under request code 1, handled in onActivityResult.
		new AlertDialog.Builder(this).setItems(new String[] { "图片" }, (dialog, which) -> {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
		}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, cancellations and empty results are ignored.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// The stream is closed after decoding; a file that does not decode gives null, and
			// then nothing is uploaded.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					new ImageUploadThread(this, bitmap).start();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void startRecording() {
		// A new recorder each press, writing AMR to the same temp file, so each recording replaces
		// the last.
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile("/sdcard/temp_ly.amr");
		// A failed prepare or start is only logged; the timers and panel below still start.
		try {
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		recordTime = 0;
		recordTimeText.setText("0\"");
		recordPanel.setVisibility(View.VISIBLE);
		amplitudeTimer = new Timer();
		// Amplitude is sampled every 200 ms from the start, while the duration ticks every second
		// after the first.
		amplitudeTimer.schedule(new AmplitudeSampleTask(this, new AmplitudeHandler(this, amplitudeView)), 0, 200);
		recordTimer = new Timer();
		recordTimer.schedule(new DurationTimerTask(this), 1000, 1000);
	}

	private void stopRecording() {
		// Assumes startRecording ran first and set both timers and the recorder.
		recordTimer.cancel();
		amplitudeTimer.cancel();
		try {
			// MediaRecorder.stop throws when nothing valid was recorded, for example on a very
			// short press; that is only logged.
			recorder.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		recorder.release();
		recorder = null;
		recordPanel.setVisibility(View.GONE);
		// The temp file is uploaded on its own thread.
		new AmrUploadThread(this).start();
	}

	/** Copies the recording under the given name into the voice cache. */
	void saveVoiceFile(String fileName) {
		// The temp recording is copied into the voice cache under the given name.
		writeFile(readFileBytes("/sdcard/temp_ly.amr"), "/sdcard/.cacheyy/" + fileName);
	}

	/** Stores the picture under the given name in the picture cache. */
	void saveBitmap(Bitmap bitmap, String fileName) {
		writeFile(bitmapToBytes(bitmap), "/sdcard/.cachepic/" + fileName);
	}

	byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 90.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	private static void writeFile(byte[] bytes, String path) {
		// Parent directories are created first; a failed write is only logged.
		new java.io.File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The file's bytes; never null: an unreadable file gives what was read, possibly nothing. */
	static byte[] readFileBytes(String filename) {
		return PostPicActivity1.readFileBytes(filename);
	}

	/** A prepared player for the file, or null if it cannot be played. */
	MediaPlayer createMediaPlayer(String path) {
		try {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
			return player;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Downloads the voice file into the voice cache; handler gets what 1 with its path. */
	void downloadVoice(String url, Handler handler) {
		DataFetcher.getInstance().downloadVoice(url, new VoiceDownloadCallback(this, handler));
	}

	void showText(String content, TextView tv) {
		tv.setText(content);
	}

	/** A gift message "[gift{name}]" shows the gift's name. */
	void showGiftText(String content, TextView tv) {
		// "[gift{rose}]" gives "rose"; without both braces the name is empty.
		String name = content.contains("{") && content.contains("}")
				? content.substring(content.indexOf("{") + 1, content.indexOf("}")) : "";
		tv.setText("送你一份礼物：" + name);
	}

	/**
	 * Cancels the running send animation first, so only one runs; it ticks every 500 ms.
	 */
	void startSendVoiceAnim(ImageView iv, int seconds) {
		if (voiceAnimTimer != null) {
			voiceAnimTimer.cancel();
		}
		animCount = 0;
		voiceAnimTimer = new Timer();
		voiceAnimTimer.schedule(new VoiceTimerTask(this, new VoiceAnimHandler(this, seconds, iv)), 0, 500);
	}

	/**
	 * Same as the send animation, on its own timer.
	 */
	void startReceiveVoiceAnim(ImageView iv, int seconds) {
		if (playAnimTimer != null) {
			playAnimTimer.cancel();
		}
		animCount = 0;
		playAnimTimer = new Timer();
		playAnimTimer.schedule(new ElapsedTimerTask(this, new PlaybackAnimHandler(this, seconds, iv)), 0, 500);
	}

	/**
	 * Saving goes through ChatPicSaveClickListener.
	 */
	void onImageLongClick(String url) {
		new AlertDialog.Builder(this).setMessage("保存这张图片？")
				.setPositiveButton("保存", new ChatPicSaveClickListener(this, url))
				.setNegativeButton("取消", new DismissClickListener(this)).show();
	}

	/** A link of a link list ("gid@label") opens the purchase page. */
	void onLinkClick(ChatMessage m, String mediaUrl, String gid) {
		startActivity(new Intent(this, BuyWebActivity.class));
	}
}
