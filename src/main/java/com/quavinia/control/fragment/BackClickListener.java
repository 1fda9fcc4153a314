package com.quavinia.control.fragment;

import android.view.View;

/** The title bar's back button: closes the search screen. */
class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
