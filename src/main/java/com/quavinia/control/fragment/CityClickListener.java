package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.CityActivity;

/** The province area of the spinner row: picks a province for request 80 (p_name, p_id). */
class CityClickListener implements View.OnClickListener {
    final SearchActivity activity;

    CityClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, CityActivity.class), 80);
    }
}
