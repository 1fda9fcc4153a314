/*
 * Handles clicks on type "4" rows, where values is the '&'-split row content. Its first element
 * picks the target: "1" opens GiftActivity for the chat's target user, "3" opens AccountActivity
 * with "from" set to "5", and any other code does nothing.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class GiftLinkClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;
    final String values[];

    GiftLinkClickListener(ChatListAdapter chatlistadapter, String parts[]) {
        adapter = chatlistadapter;
        values = parts;
    }

    @Override
    public void onClick(View view) {
        if (values[0].equals("1")) {
            Intent intent = new Intent(adapter.activity, GiftActivity.class);
            // The target uid is read from the activity at click time, not taken from the message.
            intent.putExtra("tuid", adapter.activity.targetUid);
            intent.putExtra("from", "");
            adapter.activity.startActivity(intent);
        } else if (values[0].equals("3")) {
            Intent intent1 = new Intent(adapter.activity, AccountActivity.class);
            intent1.putExtra("from", "5");
            adapter.activity.startActivity(intent1);
        }
    }
}
