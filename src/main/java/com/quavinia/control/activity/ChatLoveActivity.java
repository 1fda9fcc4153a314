package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ChatDao;
import unnamed.ChatMessage;
import unnamed.EmojiItem;
import unnamed.IconListAdapter;
import unnamed.NetworkChecker;

/**
 * 缘分私信: the love chat with friendId (Intent "tuid"). Shows the stored history, polls the server
 * for the other's new messages and sends text with emoji codes.
 */
public class ChatLoveActivity extends Activity {

	/** Poll period of the server's new messages, in milliseconds. */
	private static final int POLL_PERIOD = 3000;

	ChatDao chatDao;
	ApiClient chatService;
	ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	ArrayList<ChatMessage> pendingMessages;
	ChatLoveAdapter adapter;
	ListView listView;
	Handler handler;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String userId;
	String friendId;
	String userHead;
	String lastTime;
	volatile boolean dataReady = true;
	String errorText;
	EditText inputEdit;
	View emojiPanel;
	/** "1" the emoji panel is hidden, "0" shown. */
	String emojiPanelState = "1";
	ArrayList<EmojiItem> emojiItems = new ArrayList<EmojiItem>();
	/** Codes of the emoji cells, each four characters; the last cell is backspace. */
	String[] emojiCodes = { "[01]", "[02]", "[03]", "[04]", "[05]", "[06]", "[07]", "[08]", "" };
	private int[] emojiImages = { R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03,
			R.drawable.emoji_04, R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07,
			R.drawable.emoji_08, R.drawable.emoji_del };

	private Dialog progressDialog;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_love);
		prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		editor = prefs.edit();
		userId = prefs.getString("uuid", "");
		userHead = prefs.getString("face_url", "");
		friendId = getIntent().getStringExtra("tuid");
		chatDao = new ChatDao(this);
		chatService = ApiClient.getInstance();
		handler = new ChatLoveHandler(this);

		((TextView) findViewById(R.id.id_title_name)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.titlebar_goback).setOnClickListener(new ChatLoveCloseListener(this));
		listView = (ListView) findViewById(R.id.love_list);
		adapter = new ChatLoveAdapter(this);
		listView.setAdapter(adapter);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputEdit = (EditText) findViewById(R.id.love_input);
		inputEdit.setOnTouchListener(new InputTouchListener(this, imm));
		findViewById(R.id.love_send).setOnClickListener(new ChatLoveSendClickListener(this));
		findViewById(R.id.love_emoji).setOnClickListener(new EmojiToggleClickListener(this, imm));
		for (int i = 0; i < emojiCodes.length; i++) {
			emojiItems.add(new EmojiItem(emojiCodes[i], emojiImages[i]));
		}
		GridView grid = (GridView) findViewById(R.id.love_emoji_grid);
		grid.setAdapter(new IconListAdapter(this, emojiItems));
		grid.setOnItemClickListener(new EmojiItemClickListener(this));
		emojiPanel = grid;

		progressDialog = AppUtils.createLoadingDialog(this);
		progressDialog.show();
		// Messages left sending are marked failed before the history is read, so they show the
		// resend button; the history is read before the first poll, so new messages follow it.
		new ChatLoveStatusThread(this).run();
		new ChatLoveLoadThread(this).run();
		timer = new Timer();
		timer.schedule(new ChatLovePollTask(this), 0, POLL_PERIOD);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		hideLoading();
		chatDao.close();
		super.onDestroy();
	}

	/** Asks the server for the messages newer than lastTime; ChatLoveLoadCallback takes the answer. */
	void refreshMessages() {
		if (!NetworkChecker.isNetworkAvailable(this)) {
			dataReady = true;
			handler.sendEmptyMessage(6);
			return;
		}
		chatService.getLoveMessages(AppUtils.getClientId(this), AppUtils.getClientVersion(this), userId,
				friendId, lastTime, new ChatLoveLoadCallback(this));
	}

	void send(ChatMessage message) {
		chatService.sendLoveMessage(AppUtils.getClientId(this), AppUtils.getClientVersion(this), userId,
				friendId, message.getMessageId(), message.getContent(), new ChatLoveSendCallback(this, message));
	}

	/** Shows the failed message's new state. */
	void onSendFailed() {
		adapter.setMessages(messages);
	}

	void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/** The emoji code as text that shows the emoji's picture. */
	CharSequence emojiText(String code, int resId) {
		SpannableString text = new SpannableString(code);
		text.setSpan(emojiSpan(resId), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/** Shows a message's text with its emoji codes as pictures. */
	void showContent(String content, TextView textView) {
		SpannableString text = new SpannableString(content);
		for (int i = 0; i < emojiCodes.length - 1; i++) {
			for (int at = content.indexOf(emojiCodes[i]); at >= 0; at = content.indexOf(emojiCodes[i], at + 4)) {
				text.setSpan(emojiSpan(emojiImages[i]), at, at + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		textView.setText(text);
	}

	private ImageSpan emojiSpan(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		int size = AppUtils.dpToPx(this, 20);
		drawable.setBounds(0, 0, size, size);
		return new ImageSpan(drawable);
	}
}
