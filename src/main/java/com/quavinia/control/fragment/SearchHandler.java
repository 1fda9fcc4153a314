/*
 * Handles SearchActivity's main-thread messages for a paged user search list and a banner pager.
 * Codes 1 to 4 manage the loading dialog and error toasts, 7 to 10 merge search pages into
 * resultItems, report search errors or set up views, and 12 to 15 hide, build or move the banner.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import unnamed.BannerPagerAdapter;
import unnamed.UserListAdapter;

class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Codes with no case here, such as 5, 6 and 11, pass through the switch with no effect.
        switch(message.what) {
        case 1:
            this.activity.dismissLoadingDialog();
            break;
        case 2:
            this.activity.dismissLoadingDialog();
            // Case 2 toasts the text held in bannerErrorText; case 8 toasts the text in
            // searchErrorText.
            NewToast.makeText(this.activity, R.drawable.fail, this.activity.bannerErrorText, Toast.LENGTH_SHORT).show();
            break;
        case 3:
            this.activity.dismissLoadingDialog();
            NewToast.makeText(this.activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            break;
        case 4:
            this.activity.showLoadingDialog();
            break;
        case 7:
            // Search pages use the progress dialog, not the loading dialog of codes 1 to 4.
            this.activity.dismissProgressDialog();
            int i;
            // Both branches add pendingItems to resultItems. loadedPages 1 builds a fresh adapter
            // over resultItems, while later pages reuse the existing adapter and notify it.
            if(this.activity.loadedPages == 1) {
                for(i = 0; i < this.activity.pendingItems.size(); ++i) {
                    this.activity.resultItems.add(this.activity.pendingItems.get(i));
                }

                this.activity.listAdapter = new UserListAdapter(this.activity, this.activity.resultItems);
                this.activity.listView.setAdapter(this.activity.listAdapter);
            } else {
                for(i = 0; i < this.activity.pendingItems.size(); ++i) {
                    this.activity.resultItems.add(this.activity.pendingItems.get(i));
                }

                if(this.activity.listAdapter == null) {
                    break;
                }

                this.activity.listAdapter.notifyDataSetChanged();
            }

            // Ends both the pull-to-refresh and load-more states of the list, whichever one
            // started this page.
            this.activity.listView.stopRefresh();
            this.activity.listView.stopLoadMore();
            break;
        case 8:
            this.activity.dismissProgressDialog();
            // Errors also end the refresh and load-more states so the list can be pulled again;
            // code 9 differs from 8 only in using a fixed retry text.
            this.activity.listView.stopRefresh();
            this.activity.listView.stopLoadMore();
            NewToast.makeText(this.activity, R.drawable.fail, this.activity.searchErrorText, Toast.LENGTH_SHORT).show();
            break;
        case 9:
            this.activity.dismissProgressDialog();
            this.activity.listView.stopRefresh();
            this.activity.listView.stopLoadMore();
            NewToast.makeText(this.activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            break;
        case 10:
            // Views are initialised only when loadedPages is 0.
            if(this.activity.loadedPages == 0) {
                this.activity.initViews();
            }
            break;
        case 12:
            // Codes 12 and 13 both just hide the banner pager.
            this.activity.bannerPager.setVisibility(View.GONE);
            break;
        case 13:
            this.activity.bannerPager.setVisibility(View.GONE);
            break;
        case 14:
            // A null bannerItems leaves the pager as it was; otherwise a new BannerPagerAdapter
            // with argument "2" replaces any earlier one before startBannerTimer is called.
            if(this.activity.bannerItems != null) {
                this.activity.bannerPager.setVisibility(View.VISIBLE);
                BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(this.activity, this.activity.bannerItems, "2");
                this.activity.bannerPager.setAdapter(pagerAdapter);
                this.activity.startBannerTimer();
            }
            break;
        case 15:
            // obj must hold an Integer page index, which becomes the pager's current page.
            this.activity.bannerPager.setCurrentItem(((Integer)message.obj).intValue());
        }

    }
}
