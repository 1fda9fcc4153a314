package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ChatDao;
import unnamed.ChatMessage;
import unnamed.NetworkChecker;

/**
 * 系统消息: the notices about friendId (Intent "tuid", "0" for all). Shows the stored ones, polls
 * the server for new ones, and links to help, new notices, password and home.
 */
public class ChatNoticeActivity extends Activity {

	/** Poll period of the server's new notices, in milliseconds. */
	private static final int POLL_PERIOD = 3000;

	ChatNoticeAdapter adapter;
	ChatDao chatDao;
	volatile boolean dataReady = true;
	String errorText;
	String friendId;
	String userId;
	Handler handler;
	String lastTime;
	SharedPreferences prefs;
	ListView listView;
	ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	ArrayList<ChatMessage> pendingMessages;

	private Dialog progressDialog;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_notice);
		prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		userId = prefs.getString("uuid", "");
		friendId = getIntent().getStringExtra("tuid");
		chatDao = new ChatDao(this);
		handler = new ChatNoticeHandler(this);

		((TextView) findViewById(R.id.id_title_name)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.titlebar_goback).setOnClickListener(new ChatNoticeCloseListener(this));
		findViewById(R.id.notice_help).setOnClickListener(new OpenHelpClickListener(this));
		findViewById(R.id.notice_info).setOnClickListener(new OpenInfoClickListener(this));
		findViewById(R.id.notice_pwd).setOnClickListener(new OpenPwdClickListener(this));
		findViewById(R.id.notice_main).setOnClickListener(new OpenMainClickListener(this));
		listView = (ListView) findViewById(R.id.notice_list);
		adapter = new ChatNoticeAdapter(this);
		listView.setAdapter(adapter);

		progressDialog = AppUtils.createLoadingDialog(this);
		progressDialog.show();
		// The stored notices are read before the first poll, so the server's new ones follow them.
		new ChatNoticeLoadThread(this).run();
		timer = new Timer();
		timer.schedule(new ChatNoticePollTask(this), 0, POLL_PERIOD);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		hideLoading();
		chatDao.close();
		super.onDestroy();
	}

	/** Asks the server for the notices newer than lastTime; ChatNoticeLoadCallback takes the answer. */
	void refreshMessages() {
		if (!NetworkChecker.isNetworkAvailable(this)) {
			dataReady = true;
			handler.sendEmptyMessage(4);
			return;
		}
		ApiClient.getInstance().getNoticeMessages(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				userId, friendId, lastTime, new ChatNoticeLoadCallback(this));
	}

	void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
