package com.quavinia.control.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import unnamed.InfoItem;

class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MyAttentionInfoActivity activity;

    SwipeMenuItemClickListener(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Saves the row position in deletePosition so that same entry leaves items once the server
        // confirms the unfollow.
        this.activity.deletePosition = position;
        InfoItem item = this.activity.items.get(position);
        this.activity.showCancelDialog(item.getUid());
    }
}
