package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView;

/** Pull down reloads page 1 in place of the shown rows; the end of the list loads the next page. */
class RefreshListener implements XListView.IXListViewListener {
    final SearchActivity activity;

    RefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        this.activity.pageNumber = 1;
        this.activity.loadedPages = 0;
        this.activity.resultItems.clear();
        if(this.activity.listAdapter != null) {
            this.activity.listAdapter.notifyDataSetChanged();
        }
        this.activity.loadData();
    }

    public void onLoadMore() {
        ++this.activity.pageNumber;
        this.activity.loadData();
    }
}
