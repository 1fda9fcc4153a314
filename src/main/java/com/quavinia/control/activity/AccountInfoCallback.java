/*
 * Takes the account-info answer for AccountActivity and writes the page's fields directly before
 * posting to its handler, so the handler only sees fields already set. rstcode "1" fills balance,
 * records, bannerText and vipOptions, then posts 0. Any other code stores an error text and posts
 * 1. A failed request posts 2 and sets nothing.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountRecord;
import unnamed.VipOption;

/** The account answer: fills the page's fields and posts 0 (loaded), 1 (refused) or 2 (failed). */
class AccountInfoCallback implements unnamed.ResultCallback<HashMap<String, Object>> {
	final AccountActivity activity;

	AccountInfoCallback(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// Compared as the string "1"; a missing or other code takes the error branch.
		if ("1".equals(result.get("rstcode"))) {
			ArrayList<AccountRecord> list = (ArrayList<AccountRecord>) result.get("list");
			String banner = (String) result.get("banner");
			activity.balance = (String) result.get("balance");
			// The answer must carry "list" when rstcode is "1"; an empty list becomes null, and so
			// does an empty or missing banner.
			activity.records = list.isEmpty() ? null : list;
			activity.bannerText = banner == null || banner.isEmpty() ? null : banner;
			activity.vipOptions = (ArrayList<VipOption>) result.get("options");
			activity.handler.sendEmptyMessage(0);
		} else {
			String text = (String) result.get("rsttext");
			// A missing, empty or literal "null" text is replaced by the default message.
			activity.errorText = text == null || text.isEmpty() || "null".equals(text) ? "获取账户信息失败，请稍后重试" : text;
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onFailure() {
		activity.handler.sendEmptyMessage(2);
	}
}
