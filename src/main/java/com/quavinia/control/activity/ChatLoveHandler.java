package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import unnamed.ChatMessage;

/**
 * Codes: 0 stores and shows fetched messages, 1 shows the server error, 2 marks a send failure, 3
 * and 4 refresh the list, 5 means history has loaded, 6 shows a network toast for a failed load.
 */
class ChatLoveHandler extends Handler {

	final ChatLoveActivity activity;

	ChatLoveHandler(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (activity.pendingMessages == null || activity.pendingMessages.size() == 0) {

			} else {
				for (int i = 0; i < activity.pendingMessages.size(); i++) {
					ChatMessage m = activity.pendingMessages.get(i);
					// Each fetched message is saved to chatDao before it is appended to the shown
					// list.
					activity.chatDao.save(m);
					activity.messages.add(activity.pendingMessages.get(i));
				}
				if (!activity.isFinishing() && activity != null) {
					activity.adapter.setMessages(activity.messages);
				}
			}
			break;
		case 1:
			NewToast.makeText(activity, R.drawable.fail, activity.errorText, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// Code 2 comes from a failed send; a failed load sends 6.
			activity.onSendFailed();
			NewToast.makeText(activity, R.drawable.fail, "发送失败，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			if (!activity.isFinishing() && activity != null) {
				activity.adapter.setMessages(activity.messages);
			}
			break;
		case 4:
			// Code 4 follows a successful send. The sync runs on its own thread so its network
			// call stays off this looper.
			Thread thread = new ChatLoveSyncThread(this);
			thread.start();
			if (!activity.isFinishing() && activity != null) {
				activity.adapter.setMessages(activity.messages);
			}
			break;
		case 5:
			if (!activity.isFinishing() && activity != null) {
				activity.adapter.setMessages(activity.messages);
				activity.listView.setSelection(activity.messages.size() - 1);
			}
			activity.hideLoading();
			break;
		case 6:
			NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
