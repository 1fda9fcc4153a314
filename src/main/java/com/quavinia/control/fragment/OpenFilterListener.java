package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.SelectActivity;

/**
 * The title bar's right icon: opens the full filter screen for request 100, whose result
 * onActivityResult takes as the whole filter set.
 */
class OpenFilterListener implements View.OnClickListener {
    final SearchActivity activity;

    OpenFilterListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, SelectActivity.class), 100);
    }
}
