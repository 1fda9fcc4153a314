/*
 * Backs the notice list with a private snapshot of the notices: setMessages swaps in a new copy
 * and tells the list to redraw, while getCount, getItem and getView all read that copy. The
 * activity's own list can change freely between calls without disturbing rows already shown.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apputil.R;

import java.util.ArrayList;

import unnamed.ChatMessage;

/** The notice chat's rows: each notice's time and text. Keeps its own copy of the list. */
class ChatNoticeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

	ChatNoticeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	void setMessages(ArrayList<ChatMessage> messages) {
		// Copying means later changes to the caller's list show only after another setMessages
		// call; a null argument throws NullPointerException from the ArrayList constructor.
		this.messages = new ArrayList<ChatMessage>(messages);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever setMessages reorders or replaces
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled rather than inflated again; attachToRoot false leaves adding
		// the row to the ListView.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.notice_item, parent, false);
		ChatMessage message = messages.get(position);
		((TextView) view.findViewById(R.id.notice_time)).setText(message.getTime());
		((TextView) view.findViewById(R.id.notice_content)).setText(message.getContent());
		return view;
	}

}
