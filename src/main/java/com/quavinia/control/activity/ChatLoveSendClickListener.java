/*
 * Send button handler: trims the input, rejects empty text with a toast, and otherwise builds an
 * outgoing message of type "1" with status "002", a new id and an empty time.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import unnamed.AppUtils;
import unnamed.ChatMessage;
import unnamed.MessageUtil;

class ChatLoveSendClickListener implements View.OnClickListener {

	final ChatLoveActivity activity;

	ChatLoveSendClickListener(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.inputEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			NewToast.makeText(activity, R.drawable.fail, "发送内容不能为空", Toast.LENGTH_SHORT).show();
		} else {
			activity.inputEdit.setText("");
			ChatMessage m = new ChatMessage();
			m.setHeadUrl(activity.userHead);
			m.setContent(text);
			m.setNickname(AppUtils.getNickname());
			m.setTime("");
			m.setType("1");
			m.setFriendId(activity.friendId);
			m.setUserId(activity.userId);
			m.setStatus("002");
			m.setMessageId(MessageUtil.newMessageId());
			// The message is added to the list and saved before sending. That way the refresh at
			// send start shows it with a progress bar, and the send callback can update the saved
			// record by its id.
			activity.messages.add(m);
			activity.chatDao.save(m);
			activity.send(m);
		}
	}

}
