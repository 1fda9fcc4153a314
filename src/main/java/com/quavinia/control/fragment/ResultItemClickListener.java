/*
 * Turns a tap on the search results list into opening that user's profile, passing the row's uid
 * as tuid and an empty from.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.InfoItem;

/** A result row opens that user's profile; the list's header views come before the rows. */
class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    ResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, tap position 3 maps to resultItems index 2; taps on header or footer
        // rows fall outside the range and are ignored.
        int index = position - this.activity.listView.getHeaderViewsCount();
        if(index >= 0 && index < this.activity.resultItems.size()) {
            InfoItem item = this.activity.resultItems.get(index);
            Intent intent = new Intent(this.activity, UserDetailActivity.class);
            intent.putExtra("tuid", item.getUid());
            intent.putExtra("from", "");
            this.activity.startActivity(intent);
        }
    }
}
