package com.quavinia.control.fragment;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The age spinner: its range ("" for 不限) becomes the age filter and page 1 is reloaded. The
 * spinner reports its first position by itself once its adapter is shown; that report is skipped
 * so that it does not replace the filters read from the preferences or the filter screen. A range
 * already in use is skipped too, as the spinner may report one selection twice.
 */
class AgeSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchActivity activity;
    private Adapter shownAdapter;

    AgeSelectedListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getAdapter() != this.shownAdapter) {
            this.shownAdapter = parent.getAdapter();
            return;
        }
        String range = this.activity.ageItems.get(position).getId();
        String start = range.isEmpty() ? "" : range.split("-")[0];
        String end = range.isEmpty() ? "" : range.split("-")[1];
        if(start.equals(this.activity.ageStart) && end.equals(this.activity.ageEnd)) {
            return;
        }
        this.activity.ageStart = start;
        this.activity.ageEnd = end;
        // Page 1 again, as a pull down does.
        new RefreshListener(this.activity).onRefresh();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
