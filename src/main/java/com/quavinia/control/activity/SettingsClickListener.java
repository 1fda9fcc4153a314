/*
 * Opens SetActivity with no extras. getView attaches it to the bracketed description of
 * received-layout rows, which is shown only for link type "1".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;

    SettingsClickListener(ChatListAdapter chatlistadapter) {
        adapter = chatlistadapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SetActivity.class);
        adapter.activity.startActivity(intent);
    }
}
