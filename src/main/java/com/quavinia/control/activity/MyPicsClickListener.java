/*
 * Opens MyPicsActivity with no extras. getView attaches it to the text of received-layout rows
 * whose link type is "2".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyPicsClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;

    MyPicsClickListener(ChatListAdapter chatlistadapter) {
        adapter = chatlistadapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MyPicsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
