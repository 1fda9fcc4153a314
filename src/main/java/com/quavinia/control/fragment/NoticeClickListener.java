/*
 * Routes a tap on a notice entry to a screen chosen by the item's type, but only when its flag is
 * "1". Each listener holds the one item it was built with, and NoticeAdapter supplies the hosting
 * activity through its activity field, which serves both as the Intent context and as the caller
 * of startActivity.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.activity.UserDetailActivity;

import unnamed.NoticeItem;

class NoticeClickListener implements View.OnClickListener {
    final NoticeAdapter owner;
    final NoticeItem item;
    NoticeClickListener(NoticeAdapter owner, NoticeItem item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view) {
        // A null flag, or any value other than "1", ignores the tap.
        if(this.item.getFlag() != null && this.item.getFlag().equals("1")) {
            // Type "1" opens ChatNoticeActivity with the item's uid as "tuid" and an empty "from".
            if(this.item.getType() != null && this.item.getType().equals("1")) {
                Intent intent = new Intent(this.owner.activity, ChatNoticeActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("2")) {
                Intent intent = new Intent(this.owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("3")) {
                Intent intent = new Intent(this.owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("4")) {
                // Type "4" opens PaidListingActivity with no extras.
                Intent intent = new Intent(this.owner.activity, PaidListingActivity.class);
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("5")) {
                Intent intent = new Intent(this.owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("6")) {
                Intent intent = new Intent(this.owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("8")) {
                Intent intent = new Intent(this.owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", this.item.getUid());
                this.owner.activity.startActivity(intent);
            } else if(this.item.getType() != null && this.item.getType().equals("7")) {
                ;
            }
        }

    }
}
