/*
 * Shows the user's list of followed people in a swipe-menu list and lets the user cancel any one
 * of them. onCreate reads the stored uuid, wires the views and adapter, then asks DataFetcher for
 * the list, whose reply comes back through AttentionListCallback. Cancelling runs from
 * showCancelDialog to ConfirmDeleteListener to cancelAttention, which sends the request through
 * ImageSaver and gets its outcome in AttentionActionCallback. Each request first checks the
 * network and only shows a toast when offline.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.InfoItem;
import unnamed.ImageSaver;
import unnamed.DataFetcher;
import unnamed.NetworkChecker;
import unnamed.AppUtils;

public class MyAttentionInfoActivity extends Activity {
	private LinearLayout attentionItem;
	private LinearLayout blackItem;
	private SwipeMenuListView menuListView;
	String errorText;
	private String uuid;
	AttentionAdapter adapter;
	/**
	 * Created when the activity is constructed, so it is never null, even before the first reply
	 * arrives.
	 */
	ArrayList<InfoItem> items = new ArrayList<InfoItem>();
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;
	private final int typeFive = 5;
	private final int typeSix = 6;
	private final int typeSeven = 7;

	int deletePosition;
	private Dialog loadingDialog;

	/**
	 * Built with this activity during construction, before onCreate runs.
	 */
	Handler handler = new AttentionInfoHandler(this);

	/**
	 * 加载关注列表
	 */
	private void loadAttentionList() {
		// Stops here when the screen is already closing, so no request starts for an activity that
		// is going away.
		if (this == null || this.isFinishing()) {
			return;
		}
		// When offline, only the toast is shown; nothing is queued and nothing retries later.
		if (!NetworkChecker.isNetworkAvailable(this)) // 判断网络连接
		{
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			DataFetcher.getInstance().fetchAttentionList(AppUtils.getClientId(this),
					AppUtils.getClientVersion(this), uuid,
					new AttentionListCallback(this));

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_attention_info);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", MODE_PRIVATE);
		// Falls back to "0" when no uuid has been stored; that value is sent as is.
		uuid = sp.getString("uuid", "0");

		// Must run before setAdapter below, because it is what assigns menuListView; swapping the
		// order would throw a NullPointerException.
		initViews();

		adapter = new AttentionAdapter(this, this);
		menuListView.setAdapter(adapter);

		// The list is loaded once per onCreate; onResume only reports to analytics and does not
		// reload.
		loadAttentionList();
	}

	/**
	 * The dialog is built against getParent(), the hosting activity, on first use and then reused
	 * for every later show.
	 */
	final void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = AppUtils.createLoadingDialog(getParent());
		}
		loadingDialog.show();
	}

	/**
	 * Does nothing if no dialog was ever shown; the dialog object is kept so the next show can
	 * reuse it.
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

	}

	final void showCancelDialog(final String targetId) {
		if (this == null || this.isFinishing()) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getParent());
		View view = inflater.inflate(R.layout.del, null);

		TextView dec = (TextView) view.findViewById(R.id.dec);
		dec.setText("您将取消对Ta的关注");

		final AlertDialog dialog = new AlertDialog.Builder(getParent()).create();
		dialog.setCanceledOnTouchOutside(true);
		// The dialog is shown before its window content is replaced, because an AlertDialog
		// installs its own layout during show and would overwrite a view set earlier.
		dialog.show();

		dialog.getWindow().setContentView(view);

		view.findViewById(R.id.dialog_cancle).setOnClickListener(
				new DismissDialogListener(this, dialog));

		// Only the dialog_ok button's listener receives targetId.
		view.findViewById(R.id.dialog_ok).setOnClickListener(
				new ConfirmDeleteListener(this, targetId, dialog));
	}

	/**
	 * 界面布局
	 */
	private void initViews() {
		attentionItem = (LinearLayout) findViewById(R.id.attention_item);
		attentionItem.setOnClickListener(new OpenAttentionMeListener(this));
		blackItem = (LinearLayout) findViewById(R.id.black_item);
		blackItem.setOnClickListener(new OpenBlackListListener(this));
		menuListView = (SwipeMenuListView) findViewById(R.id.info_list);
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new DeleteMenuCreator(this);

		// set creator
		menuListView.setMenuCreator(creator);
		// step 2. listener item click event
		menuListView
				.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
		menuListView
				.setOnItemClickListener(new ChatItemClickListener(this));
	}

	/**
	 * 对列表中某项关注取消关注
	 * 
	 * @param targetId
	 *            受关注者id
	 */
	final void cancelAttention(final String targetId) {
		// Same offline rule as the list load: a toast only, and no action is sent.
		if (!NetworkChecker.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The code "4" and targetId are passed through unchanged; the outcome arrives in
			// AttentionActionCallback.
			ImageSaver.getInstance().sendAction(AppUtils.getClientId(this),
					AppUtils.getClientVersion(this), uuid, targetId,
					"4", new AttentionActionCallback(this));
		}
	}

}
