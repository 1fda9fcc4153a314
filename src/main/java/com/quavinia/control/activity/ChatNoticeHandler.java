/*
 * Main-thread side of the notice screen's loading. Code 0 saves and appends pending messages, then
 * refreshes the adapter. Code 1 shows a toast with the stored error text, and 2 one with a fixed
 * error string. Code 3 refreshes, scrolls to the newest row and hides loading, and 4 shows a
 * network toast.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import unnamed.ChatMessage;

class ChatNoticeHandler extends Handler {

	final ChatNoticeActivity activity;

	ChatNoticeHandler(ChatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// An absent or empty pending list does nothing, so the adapter is not refreshed.
			if (activity.pendingMessages == null || activity.pendingMessages.size() == 0) {

			} else {
				for (int i = 0; i < activity.pendingMessages.size(); i++) {
					ChatMessage m = activity.pendingMessages.get(i);
					activity.chatDao.save(m);
					activity.messages.add(activity.pendingMessages.get(i));

				}
				if (activity != null && !activity.isFinishing()) {
					activity.adapter.setMessages(activity.messages);
				}
			}

			break;
		case 1:
			NewToast.makeText(activity, R.drawable.fail, activity.errorText, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			NewToast.makeText(activity, R.drawable.fail, "sms_error", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			if (!activity.isFinishing() && activity != null) {
				activity.adapter.setMessages(activity.messages);
				// Scrolls to the last row; for example, 20 messages select index 19.
				activity.listView.setSelection(activity.messages.size() - 1);
			}
			activity.hideLoading();
			break;
		case 4:
			NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
