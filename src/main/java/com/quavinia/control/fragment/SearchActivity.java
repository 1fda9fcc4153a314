/*
 * Search screen that shows matching users in a pull-to-refresh list, with a banner pager and a row
 * of filter spinners as list headers. onCreate reads the uuid and saved filters, fetches banners,
 * builds the spinner labels, then calls loadData, which sends every filter and pageNumber to
 * SearchRequester and gets the reply in SearchCallback. New filters come back through
 * onActivityResult, which clears the results, resets paging to page 1 and searches again. Banners
 * rotate on a Timer that ticks every 6 seconds, and onStop and onDestroy cancel it.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.activity.SelectActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import unnamed.BannerItem;
import unnamed.InfoItem;
import unnamed.MoneyOption;
import unnamed.SimpleOption;
import unnamed.ImageSaver;
import unnamed.SearchRequester;
import unnamed.NetworkChecker;
import unnamed.AppUtils;
import unnamed.UserListAdapter;

public class SearchActivity extends Activity implements View.OnClickListener {
	/** 标题*/
	private RelativeLayout titleBar;
	private TextView backText;
	private TextView titleText;
	private ImageView titleIcon;
	LinearLayout backButton;
	private ImageView homeIcon;

	private Dialog progressDialog;
	private Dialog loadingDialog;
	private String extraText;
	private String uuid;

	ArrayList<BannerItem> bannerItems;
	/**
	 * Set back to 0 by startBannerTimer each time it is called.
	 */
	int bannerIndex;
	Timer bannerTimer;
	ViewPager bannerPager;

	/**
	 * One-based page number, sent as a string; reset to 1 whenever the filters change.
	 */
	int pageNumber = 1;

	/**
	 * Start as empty strings; onCreate replaces them with saved values, which also default to
	 * empty.
	 */
	private String provinceId = "", cityId = "";
	ArrayList<MoneyOption> moneyItems;
	ArrayList<SimpleOption> heightItems;
	ArrayList<SimpleOption> ageItems;
	String ageStart = "", ageEnd = "";
	private String educationFilter = "";
	String heightStart = "", heightEnd = "";
	String moneyStart = "";
	private String marriageFilter = "";
	/** 搜索条件*/
	private String degree = "";

	private final int requestSeven = 7;
	private final int requestEight = 8;
	private final int requestNine = 9;
	private final int requestTen = 10;
	private final int requestOne = 1;
	private final int requestTwo = 2;
	private final int requestThree = 3;
	private final int requestFour = 4;
	private final int requestEleven = 11;
	private final int requestTwelve = 12;
	private final int requestThirteen = 13;
	private final int requestFourteen = 14;
	private final int requestFifteen = 15;

	String searchErrorText;
	String bannerErrorText;
	/**
	 * Reset to 0 together with clearing resultItems whenever a fresh search begins.
	 */
	int loadedPages = 0;
	ArrayList<InfoItem> resultItems = new ArrayList<InfoItem>();
	ArrayList<InfoItem> pendingItems;
	private ArrayList<InfoItem> cachedItems;
	HashMap<String, Object> itemData;
	UserListAdapter listAdapter;

	private ArrayAdapter<String> cityAdapter;
	private Spinner citySpinner;
	private ArrayAdapter<String> ageAdapter;
	private Spinner ageSpinner;
	private ArrayAdapter<String> heightAdapter;
	private Spinner heightSpinner;
	private ArrayAdapter<String> moneyAdapter;
	private Spinner moneySpinner;
	private LinearLayout cityLayout;
	private Gallery gallery;
	XListView listView;
	/** 省份名称列表*/
	private String cityLabels[] = null;
	String ageLabels[] = null;
	String heightLabels[] = null;
	String moneyLabels[] = null;
	private String unusedText;

	Handler handler = new SearchHandler(this);

	/**
	 * 界面布局
	 */
	void initViews() {
		listView = (XListView) findViewById(R.id.love_list);
		backButton = (LinearLayout) findViewById(R.id.titlebar_goback);

		titleBar = (RelativeLayout) findViewById(R.id.titlebar_right);
		titleBar.setVisibility(View.VISIBLE);
		backText = (TextView) findViewById(R.id.title_back_tv);
		backText.setText("返回");
		titleText = (TextView) findViewById(R.id.id_title_name);
		titleText.setText("搜爱");
		homeIcon = (ImageView) findViewById(R.id.home_iv);
		homeIcon.setOnClickListener(new OpenFilterListener(this));

		backButton.setOnClickListener(new BackClickListener(this));
		// Turns on both pull-down refresh and pull-up load-more, and RefreshListener handles both.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new RefreshListener(this));

		listView.setOnItemClickListener(new ResultItemClickListener(this));

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View banner = inflater.inflate(R.layout.search_top_banner, null);
		bannerPager = (ViewPager) banner.findViewById(R.id.gallery);

		// The banner is added first and the spinner row second, so both sit above the results in
		// that order, and list item positions count these header rows.
		listView.addHeaderView(banner);

		LayoutInflater flater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View spinner = flater.inflate(R.layout.search_spinner, null);
		citySpinner = (Spinner) spinner.findViewById(R.id.s_city);
		// Taps are sent to cityLayout's listener instead, so the one-entry dropdown never opens by
		// itself.
		citySpinner.setClickable(false);
		cityLayout = (LinearLayout) spinner.findViewById(R.id.ll_city);
		cityLayout.setOnClickListener(new CityClickListener(this));
		ageSpinner = (Spinner) spinner.findViewById(R.id.s_age);
		ageSpinner.setOnItemSelectedListener(new AgeSelectedListener(this));

		heightSpinner = (Spinner) spinner.findViewById(R.id.s_height);
		heightSpinner
				.setOnItemSelectedListener(new HeightSelectedListener(this));

		moneySpinner = (Spinner) spinner.findViewById(R.id.s_money);
		moneySpinner.setOnItemSelectedListener(new MoneySelectedListener(this));
		listView.addHeaderView(spinner);
	}

	private void loadImage(ImageView view, String url) {
		// RGB_565 takes 2 bytes per pixel instead of 4. The moren drawable is shown while loading,
		// for an empty URL and on failure, and images are cached in memory and on disk.
		DisplayImageOptions opts = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageLoader.getInstance().displayImage(url, view, opts);
	}

	private String[] toSingleArray(String label) {
		// For example, "省份" becomes {"省份"}, the single entry of the city spinner.
		return new String[] { label };
	}

	/**
	 * Needs the age, height and money label arrays filled first, as onCreate does; setting a new
	 * adapter also resets each spinner's selection.
	 */
	private void bindSpinnerAdapters() {
		ageAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ageLabels);
		ageAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ageSpinner.setAdapter(ageAdapter);
		heightAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, heightLabels);
		heightAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		heightSpinner.setAdapter(heightAdapter);
		moneyAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, moneyLabels);
		moneyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneySpinner.setAdapter(moneyAdapter);
	}

	private void loadProvinceSpinner(String text) {
		// The city spinner always holds exactly one entry: either the chosen province name or the
		// placeholder.
		cityLabels = toSingleArray(text);
		cityAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cityLabels);
		cityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		citySpinner.setAdapter(cityAdapter);
	}

	/**
	 * 搜索
	 */
	final void loadData() {
		if (!NetworkChecker.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// For example, pageNumber 2 becomes "2". A filter extra missing from a result Intent
			// arrives here as null, because getStringExtra returns null for absent keys.
			SearchRequester.getInstance().search(AppUtils.getClientId(this),
					AppUtils.getClientVersion(this), uuid, pageNumber
							+ "", provinceId, cityId, ageStart, ageEnd,
					educationFilter, heightStart, heightEnd, moneyStart,
					marriageFilter, degree, new SearchCallback(this));
		}
	}

	final void showProgressDialog() {
		// Each call builds a new dialog and overwrites the field, so every show must be paired
		// with a dismiss.
		progressDialog = AppUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	final void showLoadingDialog() {
		loadingDialog = AppUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void loadBanners() {
		if (!NetworkChecker.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The "2" argument is passed through unchanged, and the reply is handled by
			// BannerCallback.
			ImageSaver.getInstance().getBanners(AppUtils.getClientId(this),
					AppUtils.getClientVersion(this), uuid, "2",
					new BannerCallback(this));
		}
	}

	final void startBannerTimer() {
		bannerIndex = 0;

		// Only one timer is created; later calls only reset the index. The first tick comes at
		// once and then every 6000 ms, running on the Timer's own thread rather than the UI
		// thread.
		if (bannerTimer == null) {
			bannerTimer = new Timer();
			bannerTimer.scheduleAtFixedRate(new BannerTimerTask(this), 0, 6000);
		}
	}

	private String[] loadMoneyOptions() {
		// Labels are built in the same order as moneyItems, so spinner position i matches
		// moneyItems.get(i); three options give three labels. The height and age loaders below
		// work the same way.
		moneyItems = AppUtils.getMoneyList();
		String[] items = new String[moneyItems.size()];
		for (int i = 0; i < moneyItems.size(); i++) {
			items[i] = moneyItems.get(i).getName();
		}
		return items;
	}

	private String[] loadHeightOptions() {
		heightItems = AppUtils.getHeightList();
		String[] items = new String[heightItems.size()];
		for (int i = 0; i < heightItems.size(); i++) {
			items[i] = heightItems.get(i).getName();
		}
		return items;
	}

	private String[] loadAgeOptions() {
		ageItems = AppUtils.getAgeList();
		String[] items = new String[ageItems.size()];
		for (int i = 0; i < ageItems.size(); i++) {
			items[i] = ageItems.get(i).getName();
		}
		return items;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A null result Intent, as when the picker is left without a choice, changes nothing and
		// starts no search.
		if (data != null) {
			// Clearing and notifying right away empties the visible list before the new search
			// replies.
			resultItems.clear();

			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}

			// Request 80 is the province picker and changes only provinceId. Other requests, such
			// as 100 from onClick, replace the province, age, height and money filters, and the
			// city spinner goes back to the placeholder. cityId and degree keep their values.
			if (requestCode == 80) {
				String province = data.getStringExtra("p_name");
				provinceId = data.getStringExtra("p_id");
				loadProvinceSpinner(province);
			} else {
				provinceId = data.getStringExtra("provinceid");
				ageStart = data.getStringExtra("age_start");
				ageEnd = data.getStringExtra("age_end");
				heightStart = data.getStringExtra("height_start");
				heightEnd = data.getStringExtra("height_end");
				moneyStart = data.getStringExtra("money_start");
				loadProvinceSpinner("省份");
				bindSpinnerAdapters();
			}

			pageNumber = 1;
			loadedPages = 0;
			resultItems.clear();

			loadData();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back bar is handled here; it opens SelectActivity with request 100, whose reply
		// reaches the else branch of onActivityResult.
		switch (v.getId()) {
		case R.id.titlebar_goback:
			Intent intent = new Intent(SearchActivity.this,
					SelectActivity.class);
			startActivityForResult(intent, 100);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlove);

		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");
		initViews();
		// Saved filter keys end in an underscore, and each one defaults to empty when unset.
		SharedPreferences filterPrefs = getSharedPreferences("select", MODE_PRIVATE);
		provinceId = filterPrefs.getString("provinceid_", "");
		ageStart = filterPrefs.getString("age_start_", "");
		ageEnd = filterPrefs.getString("age_end_", "");
		heightStart = filterPrefs.getString("height_start_", "");
		heightEnd = filterPrefs.getString("height_end_", "");
		moneyStart = filterPrefs.getString("money_start_", "");
		degree = filterPrefs.getString("degree_", "");
		loadBanners();
		moneyLabels = loadMoneyOptions();
		heightLabels = loadHeightOptions();
		ageLabels = loadAgeOptions();
		loadProvinceSpinner("省份");
		bindSpinnerAdapters();
		loadedPages = 0;
		resultItems.clear();

		// listAdapter is not assigned here, so on a first create this call is skipped.
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dismissing the dialogs here stops them from outliving the destroyed activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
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

	@Override
	public void onStop() {
		super.onStop();

		// A cancelled java.util.Timer cannot take new tasks, so the field is cleared and
		// startBannerTimer will build a new Timer next time.
		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
	}

}
