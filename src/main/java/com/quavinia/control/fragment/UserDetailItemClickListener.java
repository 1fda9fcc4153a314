/*
 * Opens UserDetailActivity for a tapped row of MineActivity's attentionList, passing its uid as
 * "tuid" and an empty "from". The position indexes attentionList directly, so the list view must
 * show that same list in the same order.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.InfoItem;

class UserDetailItemClickListener implements AdapterView.OnItemClickListener {
    final MineActivity activity;

    UserDetailItemClickListener(MineActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InfoItem item = this.activity.attentionList.get(position);
        if(this.activity != null) {
            Intent intent = new Intent(this.activity, UserDetailActivity.class);
            intent.putExtra("tuid", item.getUid());
            intent.putExtra("from", "");
            this.activity.startActivity(intent);
        }

    }
}
