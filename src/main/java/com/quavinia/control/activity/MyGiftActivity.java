/*
 * Loads two lists for the stored uuid, received gifts and held gifts, and each fills its own list
 * view. Both requests use one callback class that reports back through the handler. Code 1 fills
 * the received-gift adapter, 2 fills the depot adapter, and 3 shows a failure toast from either
 * request. The adapters are created before the requests, so the handler always has them when a
 * list arrives.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DepotGift;
import unnamed.GiftDepotAdapter;
import unnamed.GiftListAdapter;
import unnamed.GiftRecord;
import unnamed.ResultCallback;

/**
 * My gifts: the gifts I received (tapping a giver's face opens their profile) and the gifts I
 * hold, each requested once from onCreate.
 */
public class MyGiftActivity extends Activity {
	private GiftListAdapter giftAdapter;
	private GiftDepotAdapter depotAdapter;

	/**
	 * Bound to the thread that built the activity, so the callbacks post here and the adapters are
	 * touched only on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				giftAdapter.setItems((ArrayList<GiftRecord>) msg.obj);
				break;
			case 2:
				depotAdapter.setItems((ArrayList<DepotGift>) msg.obj);
				break;
			case 3:
				NewToast.makeText(MyGiftActivity.this, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mygift);
		MyLoveApplication.getInstance().addActivity(this);
		// Falls back to "0" when no uuid was stored.
		String uuid = getSharedPreferences("mylove", MODE_PRIVATE).getString("uuid", "0");
		giftAdapter = new GiftListAdapter(this);
		((ListView) findViewById(R.id.gift_list)).setAdapter(giftAdapter);
		depotAdapter = new GiftDepotAdapter(this);
		((ListView) findViewById(R.id.gift_depot)).setAdapter(depotAdapter);
		ApiClient.getInstance().getReceivedGifts(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				uuid, new GiftsCallback(1));
		ApiClient.getInstance().getGiftDepot(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				uuid, new GiftsCallback(2));
	}

	/** Posts the loaded list with the given code, or 3 with the text to show. */
	private class GiftsCallback implements ResultCallback<HashMap<String, Object>> {
		private final int what;

		GiftsCallback(int what) {
			this.what = what;
		}

		public void onStart() {
		}

		public void onSuccess(HashMap<String, Object> result) {
			// Only rstcode "1" counts as success. The list is sent under the code given at
			// construction, so one class serves both requests.
			if ("1".equals(result.get("rstcode"))) {
				handler.obtainMessage(what, result.get("list")).sendToTarget();
			} else {
				String text = (String) result.get("rsttext");
				// A missing or empty rsttext is replaced by the generic failure text, so the toast
				// is never blank.
				handler.obtainMessage(3, TextUtils.isEmpty(text) ? "获取礼物失败，请稍后重试" : text).sendToTarget();
			}
		}

		public void onFailure() {
			handler.obtainMessage(3, "获取礼物失败，请稍后重试").sendToTarget();
		}
	}
}
