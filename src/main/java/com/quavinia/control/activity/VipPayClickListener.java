/*
 * Click handler for one VIP option on the account screen. An option with status "1" goes to the
 * activity's startVipPay with all its product fields. Any other status opens MyPayActivity with
 * type "3", the option's price and time, and the screen's fromTag.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.AppUtils;
import unnamed.VipOption;

class VipPayClickListener implements View.OnClickListener {
	final VipOption item;
	final AccountActivity activity;

	VipPayClickListener(AccountActivity activity, VipOption item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.getStatus().equals("1")) {
			activity.startVipPay(item.getProductId(), item.getProductName(), item.getPrice(), item.getTime(), item.getOrderType(), item.getDesc(),
					item.getIcon(), item.getRemark());
		} else {
			Intent intent = new Intent(activity, MyPayActivity.class);
			intent.putExtra("from", activity.fromTag);
			intent.putExtra("time", item.getTime());
			intent.putExtra("type", "3");
			intent.putExtra("money", item.getPrice());
			intent.putExtra("pic", "vip");
			intent.putExtra("typename", "VIP会员");
			activity.startActivity(intent);
			// Adds an entry to the application's shared log buffer: "letters", the option time,
			// "@", the phone number, and a closing "#".
			MyLoveApplication.logBuffer.append("letters" + item.getTime() + "@" + AppUtils.getPhone() + "#");
		}
	}
}
