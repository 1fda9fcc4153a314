/*
 * Gives each row of the swipe list one delete item on a red background (RGB 249, 63, 37), 90 dp
 * wide converted to pixels for the device density, showing the delete icon.
 */
package com.quavinia.control.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.apputil.R;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

import unnamed.AppUtils;

class DeleteMenuCreator implements SwipeMenuCreator {
    final MyAttentionInfoActivity activity;

    DeleteMenuCreator(MyAttentionInfoActivity activity) {
        this.activity = activity;
    }

    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        item.setWidth(AppUtils.dpToPx(this.activity, 90.0F));
        item.setIcon(R.drawable.delete);
        menu.addMenuItem(item);
    }
}
