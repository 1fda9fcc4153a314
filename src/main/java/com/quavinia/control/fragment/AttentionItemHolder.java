/*
 * Caches the child views of one chat_item row, stored in the row's tag, so
 * AttentionAdapter.getView can refill a recycled row without repeating findViewById.
 */
package com.quavinia.control.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class AttentionItemHolder {
    final AttentionAdapter adapter;
    RelativeLayout container;
    CircleImageView avatar;
    TextView statusText;
    TextView nameView;
    ImageView vipIcon;
    TextView addressView;
    TextView ageView;
    TextView timeView;

    AttentionItemHolder(AttentionAdapter adapter) {
        this.adapter = adapter;
    }
}
