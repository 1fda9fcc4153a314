/*
 * Tap handler for a row's blocked marker that only shows a failure toast saying the recipient
 * blacklisted the sender or turned on harassment protection.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

class ChatLoveBlacklistClickListener implements View.OnClickListener {

	final ChatLoveAdapter adapter;

	ChatLoveBlacklistClickListener(ChatLoveAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NewToast.makeText(adapter.activity, R.drawable.fail, "发送失败，对方将你加入了黑名单或设置了防骚扰", Toast.LENGTH_SHORT).show();
	}

}
