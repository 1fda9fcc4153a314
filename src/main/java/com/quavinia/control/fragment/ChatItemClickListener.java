/*
 * Opens a conversation screen for a tapped row of the attention list, picking the screen class
 * from the row's type and passing along its uid and name.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatLoveActivity;
import com.quavinia.control.activity.ChatNoticeActivity;

import unnamed.InfoItem;

class ChatItemClickListener implements AdapterView.OnItemClickListener {
    final MyAttentionInfoActivity activity;

    ChatItemClickListener(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from the activity's items list, which matches the adapter's copy after
        // each setItems; an empty list or a negative position does nothing.
        if(this.activity.items != null && this.activity.items.size() != 0 && position >= 0) {
            InfoItem item = this.activity.items.get(position);
            if(item != null && this.activity != null) {
                Intent intent;
                // Type "5" opens ChatNoticeActivity and "6" ChatLoveActivity; any other or empty
                // type opens ChatActivity.
                if(!TextUtils.isEmpty(item.getType())) {
                    if(item.getType().equals("5")) {
                        intent = new Intent(this.activity, ChatNoticeActivity.class);
                    } else if(item.getType().equals("6")) {
                        intent = new Intent(this.activity, ChatLoveActivity.class);
                    } else {
                        intent = new Intent(this.activity, ChatActivity.class);
                    }
                } else {
                    intent = new Intent(this.activity, ChatActivity.class);
                }

                intent.putExtra("tuid", item.getUid());
                intent.putExtra("from", "");
                intent.putExtra("name", item.getName());
                // Extras are "tuid" (the uid), "name" and an empty "from", and the screen is
                // started for a result with request code 0.
                this.activity.startActivityForResult(intent, 0);
            }
        }

    }
}
