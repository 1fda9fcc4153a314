/*
 * Shows a short NewToast with the fail drawable and a fixed message. getView attaches it to the
 * blocked indicator of received-layout rows, which is made visible for status "004".
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

class BlockedToastListener implements View.OnClickListener {
    final ChatListAdapter adapter;

    BlockedToastListener(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NewToast.makeText(adapter.activity, R.drawable.fail, "发送失败，对方将你加入了黑名单或设置了防骚扰", Toast.LENGTH_SHORT).show();
    }
}
