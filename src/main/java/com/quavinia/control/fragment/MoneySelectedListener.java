package com.quavinia.control.fragment;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The income spinner: the option's id becomes the income filter ("" for 点击选择 and for the last
 * entry, 不限) and page 1 is reloaded. Its own first report and an income already in use are
 * skipped, as in AgeSelectedListener.
 */
class MoneySelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchActivity activity;
    private Adapter shownAdapter;

    MoneySelectedListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getAdapter() != this.shownAdapter) {
            this.shownAdapter = parent.getAdapter();
            return;
        }
        String money = this.activity.moneyItems.get(position).getId();
        if(position == 0 || position == this.activity.moneyItems.size() - 1) {
            money = "";
        }
        if(money.equals(this.activity.moneyStart)) {
            return;
        }
        this.activity.moneyStart = money;
        // Page 1 again, as a pull down does.
        new RefreshListener(this.activity).onRefresh();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
