/*
 * Applies the account screen's load results and banner ticks on the thread that owns this handler,
 * choosing the action by msg.what. Case 0 shows loaded records, starts the banner rotation, sets
 * the balance and shows the VIP options. Cases 1 and 2 show a failure toast, and case 3 starts a
 * reload. Case 4 moves the banner to bannerIndex. All data is read from fields on the activity
 * when the message is handled, so senders must fill records, bannerText, balance, errorText or
 * bannerIndex before sending.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.view.NewToast;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** 账户界面Handler，处理数据刷新、加载失败和轮播切换等消息 */
class AccountHandler extends Handler {
    final AccountActivity activity;

    AccountHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what)
        {
            case 0:
                // Cases 0, 1 and 2 all end the loading state first; cases 3 and 4 leave it as it
                // is.
                this.activity.hideLoading();
                // A null records list hides the whole list view rather than showing an empty
                // adapter.
                if(this.activity.records!=null)
                {
                    this.activity.recordAdapter.setData(this.activity.records);
                    this.activity.recordView.setVisibility(View.VISIBLE);
                    this.activity.refreshRecords();
                }
                else
                    this.activity.recordView.setVisibility(View.GONE);

                if(this.activity.bannerText!=null)
                {
                    // bannerText is comma-separated, so "a,b,c" yields three banner items.
                    this.activity.bannerItems = this.activity.bannerText.split(",");
                    this.activity.bannerPager.setAdapter
                            (
                                    new BannerAdapter(this.activity)
                            );
                    // Case 0 creates a new single-thread scheduler each time it runs with banner
                    // text. BannerScrollTask first runs after 1 second and then every 3 seconds on
                    // that scheduler's thread, not on the UI thread.
                    this.activity.bannerScheduler = Executors.newSingleThreadScheduledExecutor();
                    this.activity.bannerScheduler.scheduleAtFixedRate(new BannerScrollTask(this.activity), 1, 3, TimeUnit.SECONDS);
                }
                this.activity.balanceView.setText(this.activity.balance);
                this.activity.showVipOptions();
                break;
            case 1:
                this.activity.hideLoading();
                NewToast.makeText
                        (
                                this.activity, R.drawable.fail,
                                this.activity.errorText,
                                Toast.LENGTH_SHORT
                        )
                        .show();
                break;

            case 2:
                this.activity.hideLoading();
                NewToast.makeText
                        (
                                this.activity, R.drawable.fail,
                                "获取账户信息失败，请稍后重试",
                                Toast.LENGTH_SHORT
                        )
                        .show();
                break;

            case 3:
                // Case 3 does not show or hide any loading state itself.
                this.activity.loadAccountInfo();
                break;

            case 4:
                this.activity.bannerPager.setCurrentItem(this.activity.bannerIndex);
                break;
        }
    }
}
