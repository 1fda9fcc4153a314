/*
 * Builds the mine tab from three requests sent in onCreate (profile, status and recommended users)
 * and applies their results on the main thread through handler, chosen by message number. Message
 * 11 opens one shared loading dialog, and each result message closes one level of it, so the
 * dialog stays up until every started load has reported. The recommended users cycle through the
 * slide row on a timer that messages 16 and 17 stop and 18 starts. onStart and onStop start and
 * cancel both timers as the tab is shown and hidden.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.InfoItem;
import unnamed.UserInfoBean;

/**
 * The "mine" tab: my profile header and status, the recommended users as slides, my gifts and
 * voice-greeting entries, and the users I follow.
 */
public class MineActivity extends Activity {
	HashMap<String, Object> userInfoMap;
	/**
	 * Message 4 reads userInfo and attentionList, so both must be set before it is posted, and
	 * attentionList must not be null because it is iterated.
	 */
	UserInfoBean userInfo;
	ArrayList<InfoItem> attentionList;
	String errorText;
	String status;
	ArrayList<InfoItem> recommendList;
	/**
	 * refreshRecommend resets this to 0 whenever the slides are replaced.
	 */
	int slideIndex;
	/**
	 * This timer exists only between onStart and onStop.
	 */
	Timer refreshTimer;
	String userSex;
	/**
	 * This is null while the slides are stopped, and case 18 tests it so that two slide timers
	 * never run at once.
	 */
	private Timer slideTimer;
	private ArrayList<InfoItem> slides;
	private String uuid;
	private Dialog loadingDialog;
	/**
	 * This counts loads that showed loading but have not reported yet; the dialog is shown when
	 * the count steps from 0 to 1 and dismissed when it steps back to 0.
	 */
	private int loadingCount;
	private ImageView faceView;
	private TextView nameView;
	private TextView infoView;
	private TextView statusView;
	private View slideView;
	private ImageView slideFaceView;
	private TextView slideNameView;
	private ListView attentionView;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 11:
				// For two loads in a row, the first 11 takes the count from 0 to 1 and shows the
				// dialog, and the second only raises it to 2; the dialog closes after both results
				// have come in.
				if (loadingCount++ == 0) {
					// a tab's own window cannot hold a dialog, so it is built on the tab host
					loadingDialog = AppUtils.createLoadingDialog(getParent());
					loadingDialog.show();
				}
				break;
			case 4:
				hideLoading();
				nameView.setText(userInfo.getNickname());
				infoView.setText(userInfo.getAge() + "岁 " + userInfo.getHeight() + "cm " + userInfo.getCity());
				ImageLoader.getInstance().displayImage(userInfo.getFaceUrl(), faceView);
				ArrayList<String> names = new ArrayList<String>();
				for (InfoItem item : attentionList) {
					names.add(item.getName() + "  " + item.getCity());
				}
				attentionView.setAdapter(new ArrayAdapter<String>(MineActivity.this,
						android.R.layout.simple_list_item_1, names));
				// This entry is wired only after the profile has loaded.
				findViewById(R.id.mine_adly).setOnClickListener(new OpenAdlyListener(MineActivity.this));
				break;
			case 5:
			case 13:
				hideLoading();
				NewToast.makeText(MineActivity.this, R.drawable.fail, errorText, Toast.LENGTH_SHORT).show();
				break;
			case 6:
			case 12:
				hideLoading();
				NewToast.makeText(MineActivity.this, R.drawable.fail, "获取信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 14:
				hideLoading();
				// "", "null" and "0" mean no status, as in AttentionAdapter.
				statusView.setText(TextUtils.isEmpty(status) || status.equals("null") || status.equals("0") ? "" : status);
				break;
			case 16:
			case 17:
				stopSlides();
				slideView.setVisibility(View.GONE);
				break;
			case 18:
				slideView.setVisibility(View.VISIBLE);
				if (slideTimer == null) {
					slideTimer = new Timer();
					// The first slide shows at once, then a new one every 3000 ms.
					slideTimer.schedule(new SlideTimerTask(MineActivity.this), 0, 3000);
				}
				break;
			case 19:
				// Message 19 sends the recommendation request again.
				loadRecommend();
				break;
			case 999:
				// msg.obj is an Integer index taken modulo the slide count, so with 3 slides an
				// index of 4 shows slide 1.
				InfoItem item = slides.get((Integer) msg.obj % slides.size());
				slideNameView.setText(item.getName() + "  " + item.getAge() + "岁  " + item.getCity());
				ImageLoader.getInstance().displayImage(item.getAvatar(), slideFaceView);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine);
		MyLoveApplication.getInstance().addActivity(this);
		// uuid defaults to "0" and userSex to "1" when the preferences hold none.
		uuid = getSharedPreferences("mylove", MODE_PRIVATE).getString("uuid", "0");
		userSex = getSharedPreferences("select", MODE_PRIVATE).getString("usersex", "1");
		faceView = (ImageView) findViewById(R.id.mine_face);
		nameView = (TextView) findViewById(R.id.mine_name);
		infoView = (TextView) findViewById(R.id.mine_info);
		statusView = (TextView) findViewById(R.id.mine_status);
		slideView = findViewById(R.id.mine_slide);
		slideFaceView = (ImageView) findViewById(R.id.slide_face);
		slideNameView = (TextView) findViewById(R.id.slide_name);
		attentionView = (ListView) findViewById(R.id.mine_list);
		attentionView.setOnItemClickListener(new UserDetailItemClickListener(this));
		findViewById(R.id.mine_gift).setOnClickListener(new OpenGiftListener(this));

		// Each request is given a callback built on this activity.
		ApiClient.getInstance().getMyInfo(AppUtils.getClientId(this), AppUtils.getClientVersion(this), uuid,
				new UserInfoCallback(this));
		ApiClient.getInstance().getMyStatus(AppUtils.getClientId(this), AppUtils.getClientVersion(this), uuid,
				new StatusCallback(this));
		loadRecommend();
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshTimer = new Timer();
		// The first reload runs one minute after the tab is shown, then one every minute until
		// onStop.
		refreshTimer.schedule(new RefreshTask(this), 60000, 60000);
		// Slides stopped by onStop restart only if the slide row was showing, so a hidden row
		// stays hidden.
		if (slideView.getVisibility() == View.VISIBLE) {
			handler.sendEmptyMessage(18);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The timer is cleared so that the next onStart makes a fresh one, because a cancelled
		// Timer cannot take new tasks.
		refreshTimer.cancel();
		refreshTimer = null;
		stopSlides();
	}

	private void loadRecommend() {
		ApiClient.getInstance().getRecommendList(AppUtils.getClientId(this), AppUtils.getClientVersion(this),
				uuid, new RecommendListCallback(this));
	}

	/** Runs on the request's worker thread: takes the new list for the slides, from the first. */
	void refreshRecommend() {
		// This copies the list, so later changes to recommendList do not alter the slides being
		// shown.
		slides = new ArrayList<InfoItem>(recommendList);
		slideIndex = 0;
	}

	private void stopSlides() {
		if (slideTimer != null) {
			slideTimer.cancel();
			// Clearing the timer lets case 18 build a new one.
			slideTimer = null;
		}
	}

	private void hideLoading() {
		// Each result message lowers the count by one, and only the last outstanding one closes
		// the dialog.
		if (--loadingCount == 0 && loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
