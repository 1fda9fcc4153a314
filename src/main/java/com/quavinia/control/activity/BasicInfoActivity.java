/*
 * Shows the signed-in user's basic profile for editing and sends the edited values back to the
 * server. onCreate reads the account ids from the "mylove" preferences, binds the views, fills the
 * six spinners from AppUtils lists and asks ImageSaver for the stored profile. restoreFields
 * copies profileHelper's values into the views and the matching String fields, and the popups and
 * listeners change those fields as the user picks values. A commit click validates the fields and
 * passes them to UserSubmitter.saveProfile. A second flow fetches eight candidates, shows them in
 * a dialog and sends a group greeting; the helper listener and callback classes get this activity
 * and share its package-private fields.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.Candidate;
import unnamed.DegreeOption;
import unnamed.HouseOption;
import unnamed.ImageSaver;
import unnamed.ItemInfo;
import unnamed.MarryOption;
import unnamed.MoneyOption;
import unnamed.NetworkChecker;
import unnamed.UserProfile;
import unnamed.SexOption;
import unnamed.UserSubmitter;
import unnamed.WorkOption;
import unnamed.ZoneInfo;

/**
 * 
 * 基本资料修改页
 *
 */
public class BasicInfoActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Starts empty and is replaced in onCreate by the stored "uuid" preference, which falls back
	 * to "0". Every server request here sends it.
	 */
	private String uuid = "";
	private String account ;
	private String nickname = "";
	private LinearLayout backLayout;
	private TextView backTextView;
	private TextView titleView;
	private TextView saveView;
	private TextView accountView;
	private EditText nameEdit;
	TextView provinceView;
	TextView cityView;
	TextView yearView;
	TextView monthView;
	TextView dayView;
	TextView heightView;
	/**
	 * Selected province and city names; commit refuses to submit while either is empty.
	 */
	String province = "";
	String city = "";
	/**
	 * Built at commit time as year + "-" + month + "-" + day, for example "1990-05-09", or set to
	 * "" when any of the three parts is missing.
	 */
	private String birthday = "";
	String height = "";
	private CheckBox checkBox;
	String education = "";
	String job = "";
	String income = "";
	String houseValue = "";
	/**
	 * Each of these holds the value last stored for one profile item and is sent as given by
	 * submitProfile. An empty value is treated as "not chosen" by the commit checks.
	 */
	String traitValue = "";
	String marryValue = "";
	String sexValue = "";
	/**
	 * Birthday parts as zero-padded text such as "1990", "05", "09". They are filled by
	 * fillBirthday and read at commit.
	 */
	String year = "";
	String month = "";
	String day = "";
	private Spinner degreeSpinner;
	private Spinner workSpinner;
	private Spinner moneySpinner;
	private Spinner houseSpinner;
	private Spinner sexSpinner;
	private Spinner marrySpinner;
	private TextView commitView;
	private EditText phoneEdit;
	private EditText wechatEdit;
	private EditText momoEdit;
	private EditText qqEdit;
	private EditText emailEdit;
	private ArrayAdapter<String> degreeAdapter;
	private ArrayAdapter<String> workAdapter;
	private ArrayAdapter<String> moneyAdapter;
	private ArrayAdapter<String> houseAdapter;
	private ArrayAdapter<String> sexAdapter;
	private ArrayAdapter<String> marryAdapter;
	private String[] degreeNames;
	private String[] workNames;
	private String[] moneyNames;
	private String[] houseNames;
	private String[] sexNames;
	private String[] marryNames;
	/**
	 * Option lists from AppUtils. setupSpinners copies their names in the same order, so spinner
	 * position i stands for element i of the matching list.
	 */
	ArrayList<DegreeOption> degreeList;
	ArrayList<WorkOption> workList;
	ArrayList<MoneyOption> moneyList;
	ArrayList<HouseOption> houseList;
	ArrayList<SexOption> sexList;
	ArrayList<MarryOption> marryList;
	/**
	 * Province names rebuilt from itemList every time the province popup is created.
	 */
	private String[] itemNames;
	/**
	 * City names for the city popup; onClick shows no city popup while this is null or empty.
	 */
	String[] cityNames;
	String[] yearNames; 
	String[] monthNames;
	String[] dayNames;
	String[] heightNames;
	private String spareTextA = "";
	private String spareTextB = "";
	private String spareTextC = "";
	String resultText;
	/**
	 * Holds the fetched profile; restoreFields and startLoadingIfReady read it and need it to be
	 * non-null.
	 */
	UserProfile profileHelper ;
	/**
	 * The loading dialog currently on screen, or null; hideLoading and onDestroy dismiss it and
	 * clear the reference.
	 */
	private Dialog loadingDialog; 
	/**
	 * showCandidatesDialog uses statusZero through statusSeven as list indexes 0 to 7.
	 */
	private final int statusZero = 0 ;
	private final int statusOne = 1 ;
	private final int statusTwo = 2 ;
	private final int statusThree = 3 ;
	private final int statusFour = 4 ;
	private final int statusFive = 5 ;
	private final int statusSix = 6 ;
	private final int statusSeven = 7 ;
	private final int statusNine = 9 ;
	String phone = "";
	String wechat = "";
	String momo = "";
	String qq = "";
	String email = "";
	/**
	 * "1" or "0", taken from the checkbox at commit; restoreFields ticks the checkbox for any
	 * stored visibility other than "0".
	 */
	String visibleFlag = "1" ;
	String offFlag = "0";
	String coinText ;
	/**
	 * Candidates shown by showCandidatesDialog, which reads the first eight.
	 */
	ArrayList<Candidate> candidateList;
	String descText ;
	HashMap<String, String> paramMap ;
	HashMap<String, Object> extraMap ;
	SharedPreferences.Editor prefsEditor;
	ArrayList<ItemInfo> itemList;
	/**
	 * Province and city data taken from MyLoveApplication in onCreate. The map's keys are Strings
	 * and its values are ZoneInfo lists.
	 */
	HashMap<String, ArrayList<ZoneInfo>> itemMap;
	ArrayList<ZoneInfo > pendingItems;
	String pendingName;
	/**
	 * Choices for the trait popup; 17 entries, the first being the prompt text.
	 */
	String[] traitNames = new String[]{"点击选择","笑容","眉毛","眼睛","头发","鼻梁","嘴唇","牙齿",
			"颈部","耳朵","手","胳膊","胸部","腰部","脚","腿","臀部"};  
	
	/**
	 * 加载图片的方法
	 * @param imageView
	 * @param url
	 */
	private void loadImage(ImageView imageView,String url){
		// Universal Image Loader draws moren while loading, for an empty URL and on failure, and
		// caches in memory and on disk. RGB_565 uses two bytes per pixel instead of four.
		ImageLoader.getInstance()
		.displayImage(url,
				imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}
	
	/**
	 * Starts a CityLoadThread only when the profile has both a province and a city and itemList
	 * holds at least one province; otherwise it does nothing.
	 */
	private void startLoadingIfReady() {
		if (!TextUtils.isEmpty(profileHelper.getProvince())
				&& !TextUtils.isEmpty(profileHelper.getCity())) {
			// 已有省和市且省份列表不为空时启动加载线程
			if (itemList != null && itemList.size() != 0) {
				new CityLoadThread(this).start();
			}
		}
	}

	/**
	 * Expects "year-month-day" text with at least three dash-separated parts, for example
	 * "1990-05-09" gives year "1990", month "05", day "09". Fewer parts make the array index
	 * throw. Empty or null input changes nothing.
	 */
	private void fillBirthday(String birthday) {
		if (!TextUtils.isEmpty(birthday)) {
			String[] parts = birthday.split("-");
			yearView.setText(parts[0]);
			year = parts[0];
			monthView.setText(parts[1]);
			month = parts[1];
			dayView.setText(parts[2]);
			day = parts[2];
		}
	}

	/**
	 * 查找并绑定界面上的控件
	 */
	private void bindViews() {
		// All lookups require setContentView(R.layout.base_info) to have run first, which onCreate
		// does before calling this.
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backTextView = (TextView) findViewById(R.id.title_back_tv);
		titleView = (TextView) findViewById(R.id.id_title_name);
		saveView = (TextView) findViewById(R.id.title_save_tv);
		accountView = (TextView) findViewById(R.id.account_tv);
		nameEdit = (EditText) findViewById(R.id.basic_name);
		provinceView = (TextView) findViewById(R.id.basic_p);
		cityView = (TextView) findViewById(R.id.basic_c);
		yearView = (TextView) findViewById(R.id.basic_year);
		monthView = (TextView) findViewById(R.id.basic_month);
		dayView = (TextView) findViewById(R.id.basic_day);
		heightView = (TextView) findViewById(R.id.basic_height);
		degreeSpinner = (Spinner) findViewById(R.id.basic_degree);
		workSpinner = (Spinner) findViewById(R.id.basic_work);
		moneySpinner = (Spinner) findViewById(R.id.basic_money);
		houseSpinner = (Spinner) findViewById(R.id.basic_house);
		traitView = (TextView) findViewById(R.id.basic_ml);
		sexSpinner = (Spinner) findViewById(R.id.basic_sex);
		marrySpinner = (Spinner) findViewById(R.id.basic_marry);
		commitView = (TextView) findViewById(R.id.basic_commit);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		wechatEdit = (EditText) findViewById(R.id.wx_et);
		momoEdit = (EditText) findViewById(R.id.mm_et);
		qqEdit = (EditText) findViewById(R.id.qq_et);
		emailEdit = (EditText) findViewById(R.id.email_et);
		checkBox = (CheckBox) findViewById(R.id.ch);
		backTextView.setText("返回");
		titleView.setText("基本资料");
		// account is read from preferences in onCreate before bindViews runs, so it is already set
		// here.
		accountView.setText(account);
		// The spinners are looked up above, so they must exist before the adapters are attached.
		setupSpinners();
	}

	/**
	 * Sends candidateIds as given, in the same comma-joined form that showCandidatesDialog builds.
	 * With no network it shows a toast and sends nothing; the result goes to SubmitCallback.
	 */
	final void greetCandidates(final String candidateIds) {
		if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),
					com.apputil.R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			UserSubmitter.getInstance().submitGreetings(
					AppUtils.getClientId(getApplicationContext()),
					AppUtils.getClientVersion(getApplicationContext()), uuid,
					candidateIds, new SubmitCallback(this));
		}
	}

	/**
	 * Repeats one pattern for degree, work, money, house, sex and marry: take the AppUtils list,
	 * copy each getName() into an array in list order, wrap the array in an ArrayAdapter using the
	 * info_spinner row layout, and attach a selection listener that gets this activity.
	 */
	private void setupSpinners() {
		degreeList = AppUtils.getDegreeList();
		// Array length equals the list size, so an empty list gives a spinner with no entries.
		degreeNames = new String[degreeList.size()];
		for (int i = 0; i < degreeList.size(); i++) {
			degreeNames[i] = degreeList.get(i).getName();
		}
		degreeAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, degreeNames);
		degreeSpinner.setAdapter(degreeAdapter);
		degreeSpinner
				.setOnItemSelectedListener(new DegreeSelectListener(this));
		workList = AppUtils.getWorkList();
		workNames = new String[workList.size()];
		for (int i = 0; i < workList.size(); i++) {
			workNames[i] = workList.get(i).getName();
		}
		workAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, workNames);
		workSpinner.setAdapter(workAdapter);
		workSpinner.setOnItemSelectedListener(new WorkSelectListener(this));

		moneyList = AppUtils.getMoneyList();
		moneyNames = new String[moneyList.size()];
		for (int i = 0; i < moneyList.size(); i++) {
			moneyNames[i] = moneyList.get(i).getName();
		}
		moneyAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, moneyNames);
		moneySpinner.setAdapter(moneyAdapter);
		moneySpinner.setOnItemSelectedListener(new MoneySelectListener(this));

		houseList = AppUtils.getHouseList();
		houseNames = new String[houseList.size()];
		for (int i = 0; i < houseList.size(); i++) {
			houseNames[i] = houseList.get(i).getName();
		}
		houseAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, houseNames);
		houseSpinner.setAdapter(houseAdapter);
		houseSpinner.setOnItemSelectedListener(new HouseSelectListener(this));

		sexList = AppUtils.getSexList();
		sexNames = new String[sexList.size()];
		for (int i = 0; i < sexList.size(); i++) {
			sexNames[i] = sexList.get(i).getName();
		}
		sexAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, sexNames);
		sexSpinner.setAdapter(sexAdapter);
		sexSpinner.setOnItemSelectedListener(new SexSelectListener(this));

		marryList = AppUtils.getMarryList();
		marryNames = new String[marryList.size()];
		for (int i = 0; i < marryList.size(); i++) {
			marryNames[i] = marryList.get(i).getName();
		}
		marryAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, marryNames);
		marrySpinner.setAdapter(marryAdapter);
		marrySpinner.setOnItemSelectedListener(new MarrySelectListener(this));
	}

	/**
	 * Registers this activity for every clickable view that onClick handles. bindViews must run
	 * first or these views are still null.
	 */
	private void setClickListeners() {
		backLayout.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		yearView.setOnClickListener(this);
		monthView.setOnClickListener(this);
		dayView.setOnClickListener(this);
		heightView.setOnClickListener(this);
		traitView.setOnClickListener(this);
		commitView.setOnClickListener(this);
	}

	/**
	 * With no network it only shows a toast. Otherwise it sends the current field values by
	 * position to saveProfile, with the "locdetail" preference (default "") as the last value, and
	 * the result goes to SubmitResultCallback. Several positions are passed as literal "" or "1".
	 */
	private void submitProfile() {
		if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(BasicInfoActivity.this, com.apputil.R.drawable.cone,
					"网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Argument order is positional, so moving any value shifts every value after it.
			UserSubmitter.getInstance().saveProfile(
					AppUtils.getClientId(getApplicationContext()),
					AppUtils.getClientVersion(getApplicationContext()), uuid, province,
					city, birthday, nickname, sexValue,
					height, "",
					income, houseValue, education, "", "", "", "", "", "", "",
					marryValue, job, "", "", "", traitValue, "", "", "", "1",
					phone, wechat, qq, momo, email, visibleFlag, "", 
					getSharedPreferences("mylove",Context.MODE_PRIVATE).getString("locdetail", ""),
					new SubmitResultCallback(this));
		}

	}

	/**
	 * 获取用户的个人资料
	 */
	private void fetchProfile() {
		// With no network it shows a toast and requests nothing. Otherwise it asks for the profile
		// of uuid, passing uuid twice, and the reply goes to ProfileCallback.
		if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),
					com.apputil.R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			ImageSaver.getInstance().getProfile(
					AppUtils.getClientId(getApplicationContext()),
					AppUtils.getClientVersion(getApplicationContext()), uuid, uuid,
					new ProfileCallback(this));
		}
	}

	/**
	 * Returns the 37 years "1960" to "1996"; position p is year 1960 + p, so position 30 is
	 * "1990".
	 */
	private String[] buildYearOptions() {
		String[] yearOptions = new String[1997 - 1960];
		for (int i = 1960; i < 1997; i++) {
			yearOptions[i - 1960] = String.valueOf(i);
		}
		return yearOptions;
	}

	/**
	 * Returns "01" to "12"; months below 10 get a leading zero, so position 4 is "05".
	 */
	private String[] buildMonthOptions() {
		String[] monthOptions = new String[12];
		for (int i = 1; i < 13; i++) {
			if (i < 10) {
				monthOptions[i - 1] = "0" + i;
			} else {
				monthOptions[i - 1] = String.valueOf(i);
			}
		}
		return monthOptions;
	}

	private String[] buildDayOptions() {
		// Entries are "01" to "31", which is 31 entries, with position p standing for day p + 1.
		String[] dayOptions = new String[31];
		for (int i = 1; i < 32; i++) {
			if (i < 10) {
				dayOptions[i - 1] = "0" + i;
			} else {
				dayOptions[i - 1] = String.valueOf(i);
			}
		}
		return dayOptions;
	}

	/**
	 * Returns 50 entries "150cm" to "199cm"; position p is height 150 + p, so position 20 is
	 * "170cm".
	 */
	private String[] buildHeightOptions() {
		String[] heightOptions = new String[200 - 150];
		for (int i = 150; i < 200; i++) {
			heightOptions[i - 150] = i + "cm";
		}
		return heightOptions;
	}

	/**
	 * Shows coinText in a dialog that a touch outside does not cancel. Only the OK button, whose
	 * CoinDismissListener gets this dialog, is wired to close it.
	 */
	final void showCoinDialog() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View confirmView = layoutInflater.inflate(R.layout.icon, null);
		TextView textView = (TextView) confirmView.findViewById(R.id.coin_tv);
		textView.setText(coinText);
		final Dialog coinDialog = new Dialog(BasicInfoActivity.this,com.apputil.R.style.DialogStyle);
		coinDialog.setCanceledOnTouchOutside(false);
		coinDialog.show();
		// The window is sized to 180 by 280 dp, its dim is set to 0 so the screen behind is not
		// darkened, and the inflated view is put in as the content.
		Window window = coinDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setLayout(AppUtils.dpToPx(BasicInfoActivity.this, 180f),AppUtils.dpToPx(BasicInfoActivity.this, 280f));
		params.dimAmount = 0f;
		window.setAttributes(params);
		window.setContentView(confirmView);
		confirmView.findViewById(R.id.dialog_ok).setOnClickListener(new CoinDismissListener(this, coinDialog));
	}

	/**
	 * Builds a new province list popup on every call; onClick shows it below the tapped view.
	 */
	private PopupWindow createProvincePopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, this.provinceNamesForPopup());
		popListView.setAdapter(provinceAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 70f),
				LayoutParams.WRAP_CONTENT, false);
		// A background drawable is set so that the outside-touchable and focusable settings can
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The listener gets the popup so that it can close it after a pick.
		popListView.setOnItemClickListener(new ProvinceClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Same as the province popup but lists cityNames; onClick only calls this when cityNames has
	 * entries.
	 */
	private PopupWindow createCityPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, cityNames);
		popListView.setAdapter(cityAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 70f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new CityClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * The adapter and yearNames each get a fresh array from buildYearOptions with the same
	 * contents, so yearNames matches the shown list position for position.
	 */
	private PopupWindow createYearPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, this.buildYearOptions());
		yearNames = this.buildYearOptions();
		popListView.setAdapter(yearAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 63f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new YearClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Works like the year popup; monthNames is refreshed to match the listed "01" to "12".
	 */
	private PopupWindow createMonthPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, this.buildMonthOptions());
		monthNames = this.buildMonthOptions();
		popListView.setAdapter(monthAdapter);
		PopupWindow popupWindow = new PopupWindow(view, AppUtils.dpToPx(BasicInfoActivity.this, 63f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new MonthClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Works like the year popup; dayNames is refreshed to match the listed days.
	 */
	private PopupWindow createDayPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, this.buildDayOptions());
		dayNames = this.buildDayOptions();
		popListView.setAdapter(dayAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 63f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new DayClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Works like the year popup, 160 dp wide; heightNames is refreshed to match the listed
	 * heights.
	 */
	private PopupWindow createHeightPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> heightAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, this.buildHeightOptions());
		heightNames = this.buildHeightOptions();
		popListView.setAdapter(heightAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 160f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new HeightClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Lists the fixed traitNames array, including its prompt entry at position 0.
	 */
	private PopupWindow createTraitPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(BasicInfoActivity.this);
		View view = layoutInflater.inflate(R.layout.popu_item, null);
		ListView popListView = (ListView) view.findViewById(R.id.list);
		ArrayAdapter<String> traitAdapter = new ArrayAdapter<String>(this,
				com.apputil.R.layout.info_spinner,
				com.apputil.R.id.spinner_tv, traitNames);
		popListView.setAdapter(traitAdapter);
		PopupWindow popupWindow = new PopupWindow(view,  AppUtils.dpToPx(BasicInfoActivity.this, 160f),
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popListView.setOnItemClickListener(new TraitClickListener(this,popupWindow));
		return popupWindow;
	}

	/**
	 * Copies each province name in itemList order into itemNames and returns that array; itemList
	 * must be non-null.
	 */
	private String[] fetchProvinceNames() {
		itemNames = new String[itemList.size()];
		for (int i = 0; i < itemList.size(); i++) {
			itemNames[i] = itemList.get(i).getName();
		}
		return itemNames;
	}

	/**
	 * Same result as fetchProvinceNames; createProvincePopup uses this one.
	 */
	private String[] provinceNamesForPopup() {
		itemNames = new String[itemList.size()];
		for (int i = 0; i < itemList.size(); i++) {
			itemNames[i] = itemList.get(i).getName();
		}
		return itemNames;
	}

	/**
	 * Shows nothing once the activity is finishing. The dialog is kept in loadingDialog so
	 * hideLoading can close it later.
	 */
	final void showLoading() {
		if(this != null && !BasicInfoActivity.this.isFinishing()){
			loadingDialog = AppUtils.createLoadingDialog(BasicInfoActivity.this);
			loadingDialog.show();		
		}
	}

	/**
	 * Clearing the field makes a second call, or the check in onDestroy, do nothing.
	 */
	final void hideLoading() {
		if (loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}		
	}

	/**
	 * With no network it shows a toast. Otherwise it requests candidates for uuid, and the reply
	 * goes to CandidatesCallback.
	 */
	final void fetchCandidates() {
		if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(),
					com.apputil.R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			UserSubmitter.getInstance().getCandidates(
					AppUtils.getClientId(getApplicationContext()),
					AppUtils.getClientVersion(getApplicationContext()), uuid,
					new CandidatesCallback(this));
		}
	}

	/**
	 * Needs candidateList to hold at least eight entries, because entries 0 to 7 are read with get
	 * and fewer throw. Each of the eight slots gets a photo, nickname and age, and a height only
	 * when one is present. The dialog can't be cancelled by back or outside touch: "群打招呼" hands
	 * the joined ids to InviteListener, and "取消" goes to CancelListener.
	 */
	final void showCandidatesDialog() {
		LayoutInflater inflater = getLayoutInflater(); 
		View view = inflater.inflate(R.layout.moredialog1, null);
		TextView message = (TextView)view.findViewById(R.id.dec);
		message.setText(descText);
		ImageView imageView1 = (ImageView)view.findViewById(R.id.select_iv1);
		ImageView imageView2 = (ImageView)view.findViewById(R.id.select_iv2);
		ImageView imageView3 = (ImageView)view.findViewById(R.id.select_iv3);
		ImageView imageView4 = (ImageView)view.findViewById(R.id.select_iv4);
		ImageView imageView5 = (ImageView)view.findViewById(R.id.select_iv5);
		ImageView imageView6 = (ImageView)view.findViewById(R.id.select_iv6);
		ImageView imageView7 = (ImageView)view.findViewById(R.id.select_iv7);
		ImageView imageView8 = (ImageView)view.findViewById(R.id.select_iv8);
		TextView tv1 = (TextView)view.findViewById(R.id.select_name1);
		TextView age1 = (TextView)view.findViewById(R.id.select_age1);
		TextView hv1 = (TextView)view.findViewById(R.id.select_height1);
		TextView tv2 = (TextView)view.findViewById(R.id.select_name2);
		TextView age2 = (TextView)view.findViewById(R.id.select_age2);
		TextView hv2 = (TextView)view.findViewById(R.id.select_height2);
		
		TextView tv3 = (TextView)view.findViewById(R.id.select_name3);
		TextView age3 = (TextView)view.findViewById(R.id.select_age3);
		TextView hv3 = (TextView)view.findViewById(R.id.select_height3);
		TextView tv4 = (TextView)view.findViewById(R.id.select_name4);
		TextView age4 = (TextView)view.findViewById(R.id.select_age4);
		TextView hv4 = (TextView)view.findViewById(R.id.select_height4);
		
		TextView tv5 = (TextView)view.findViewById(R.id.select_name5);
		TextView age5 = (TextView)view.findViewById(R.id.select_age5);
		TextView hv5 = (TextView)view.findViewById(R.id.select_height5);
		TextView tv6 = (TextView)view.findViewById(R.id.select_name6);
		TextView age6 = (TextView)view.findViewById(R.id.select_age6);
		TextView hv6 = (TextView)view.findViewById(R.id.select_height6);
		
		TextView tv7 = (TextView)view.findViewById(R.id.select_name7);
		TextView age7 = (TextView)view.findViewById(R.id.select_age7);
		TextView hv7 = (TextView)view.findViewById(R.id.select_height7);
		TextView tv8 = (TextView)view.findViewById(R.id.select_name8);
		TextView age8 = (TextView)view.findViewById(R.id.select_age8);
		TextView hv8 = (TextView)view.findViewById(R.id.select_height8);
		//绑定图片
		Candidate candidate1 = candidateList.get(statusZero);
		Candidate candidate2 = candidateList.get(statusOne);
		Candidate candidate3 = candidateList.get(statusTwo);
		Candidate candidate4 = candidateList.get(statusThree);
		Candidate candidate5 = candidateList.get(statusFour);
		Candidate candidate6 = candidateList.get(statusFive);
		Candidate candidate7 = candidateList.get(statusSix);
		Candidate candidate8 = candidateList.get(statusSeven);
		this.loadImage(imageView1, candidate1.getFaceUrl());
		this.loadImage(imageView2, candidate2.getFaceUrl());
		this.loadImage(imageView3, candidate3.getFaceUrl());
		this.loadImage(imageView4, candidate4.getFaceUrl());
		this.loadImage(imageView5, candidate5.getFaceUrl());
		this.loadImage(imageView6, candidate6.getFaceUrl());
		this.loadImage(imageView7, candidate7.getFaceUrl());
		this.loadImage(imageView8, candidate8.getFaceUrl());
		// The eight uids joined by commas with no spaces, for example "11,12,13,14,15,16,17,18".
		final String candidateIds = candidate1.getUid() + "," + candidate2.getUid() + "," + candidate3.getUid() + "," + candidate4.getUid() 
				+ "," + candidate5.getUid() + "," + candidate6.getUid()+ "," + candidate7.getUid()+ "," + candidate8.getUid();
		tv1.setText(candidate1.getNickname());
		tv2.setText(candidate2.getNickname());
		tv3.setText(candidate3.getNickname());
		tv4.setText(candidate4.getNickname());
		tv5.setText(candidate5.getNickname());
		tv6.setText(candidate6.getNickname());
		tv7.setText(candidate7.getNickname());
		tv8.setText(candidate8.getNickname());
		
		// Age text is set even when getAge gives nothing, while height below is skipped when empty
		// so the "cm" suffix does not show alone.
		age1.setText(candidate1.getAge() + "岁");  //年龄
		age2.setText(candidate2.getAge() + "岁");
		age3.setText(candidate3.getAge() + "岁");  //年龄
		age4.setText(candidate4.getAge() + "岁");
		age5.setText(candidate5.getAge() + "岁"); 
		age6.setText(candidate6.getAge() + "岁"); 
		age7.setText(candidate7.getAge() + "岁");
		age8.setText(candidate8.getAge() + "岁");  
		if (!TextUtils.isEmpty(candidate1.getHeight())) {
			hv1.setText(candidate1.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate2.getHeight())) {
			hv2.setText(candidate2.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate3.getHeight())) {
			hv3.setText(candidate3.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate4.getHeight())) {
			hv4.setText(candidate4.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate5.getHeight())) {
			hv5.setText(candidate5.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate6.getHeight())) {
			hv6.setText(candidate6.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate7.getHeight())) {
			hv7.setText(candidate7.getHeight() + "cm"); //身高
		}
		if (!TextUtils.isEmpty(candidate8.getHeight())) {
			hv8.setText(candidate8.getHeight() + "cm"); //身高
		}
		// Showing a dialog on a finishing activity would fail, so nothing is shown in that case.
		if(!BasicInfoActivity.this.isFinishing()){
			new AlertDialog.Builder(BasicInfoActivity.this).setView(view)
			.setCancelable(false) 
			.setTitle("打招呼") 
			.setPositiveButton("群打招呼", new InviteListener(this, candidateIds)) 
			.setNegativeButton("取消",new CancelListener(this)) 
			.show(); 
		}
		
	}
	
	
	
	/**
	 * 统计字符串的显示长度
	 * @param content
	 * @return
	 */
	public int countDisplayLength(String content) {
		// Counts 1 for each char whose code point is 0 to 255 and 2 for any other, so "ab中" counts
		// 1 + 1 + 2 = 4.
		int count = 0;
		for (int i = 0; i < content.length(); i++) {
			// The loop steps one char at a time, so a surrogate pair is read twice: once as the
			// full code point and once as the low surrogate. Both are above 255, so such a
			// character adds 4.
			int code = Character.codePointAt(content, i);
			if (code >= 0 && code <= 255) {
				count = count + 1;
			} else {
				count = count + 2;
			}
		}
		return count;
	}
	/**
	 * Needs profileHelper set and bindViews already run. Empty profile values leave the view and
	 * its field unchanged, so earlier values stay.
	 */
	protected void restoreFields() {
		// Runs first so that any city loading can start while the views below are being filled.
		startLoadingIfReady();
		if (!TextUtils.isEmpty(profileHelper.getNickname())) {
			nameEdit.setText(profileHelper.getNickname());
			nickname = profileHelper.getNickname();
		}
		if (!TextUtils.isEmpty(profileHelper.getProvince())) {
			provinceView.setText(profileHelper.getProvince());
		}
		if (!TextUtils.isEmpty(profileHelper.getCity())) {
			cityView.setText(profileHelper.getCity());
		}
		if (!TextUtils.isEmpty(profileHelper.getHeight())) {
			heightView.setText(profileHelper.getHeight() + "cm");
			height = profileHelper.getHeight();
		}
		if (!TextUtils.isEmpty(profileHelper.getTrait())) {
			traitView.setText(profileHelper.getTrait());
			traitValue = profileHelper.getTrait();
		}
		fillBirthday(profileHelper.getBirthday());
		// The stored value is used directly as a spinner position, so it must be a decimal index
		// inside the option list; text that is not a number makes Integer.valueOf throw. Empty
		// values and the literal "null" skip the call, and the other five spinners below follow
		// the same rule.
		if(!TextUtils.isEmpty(profileHelper.getDegree())&&!profileHelper.getDegree().equals("null")){
		degreeSpinner.setSelection(Integer.valueOf(profileHelper.getDegree()),true);
		}
		if(!TextUtils.isEmpty(profileHelper.getWork())&&!profileHelper.getWork().equals("null")){
		workSpinner.setSelection(Integer.valueOf(profileHelper.getWork()),true);
		}
		if(!TextUtils.isEmpty(profileHelper.getIncome())&&!profileHelper.getIncome().equals("null")){
		moneySpinner.setSelection(Integer.valueOf(profileHelper.getIncome()),true);
		}
		if(!TextUtils.isEmpty(profileHelper.getHouse())&&!profileHelper.getHouse().equals("null")){
		houseSpinner.setSelection(Integer.valueOf(profileHelper.getHouse()),true);
		}
		if(!TextUtils.isEmpty(profileHelper.getSex())&&!profileHelper.getSex().equals("null")){
		sexSpinner.setSelection(Integer.valueOf(profileHelper.getSex()),true);
		}
		if(!TextUtils.isEmpty(profileHelper.getMarry())&&!profileHelper.getMarry().equals("null")){
		marrySpinner.setSelection(Integer.valueOf(profileHelper.getMarry()),true);
		}
		if (!TextUtils.isEmpty(profileHelper.getEmail())) {
			emailEdit.setText(profileHelper.getEmail());
		}
		if (!TextUtils.isEmpty(profileHelper.getMomo())) {
			momoEdit.setText(profileHelper.getMomo());
		}
		if (!TextUtils.isEmpty(profileHelper.getPhone())) {
			phoneEdit.setText(profileHelper.getPhone());
		}
		if (!TextUtils.isEmpty(profileHelper.getQq())) {
			qqEdit.setText(profileHelper.getQq());
		}
		if (!TextUtils.isEmpty(profileHelper.getWechat())) {
			wechatEdit.setText(profileHelper.getWechat());
		}
		// Unchecked only when the stored visibility is exactly "0"; a null or any other value
		// ticks the box.
		checkBox.setChecked(!"0".equals(profileHelper.getVisible()));
		
	}

	@Override
	public void onClick(View v) {
		// Each picker id builds a fresh popup and shows it below the tapped view; the commit id
		// validates and submits; the back layout closes the activity.
		switch (v.getId()) {
		case R.id.basic_p:
			createProvincePopup().showAsDropDown(v);
			break;
		case R.id.basic_c:
			if (cityNames == null || cityNames.length == 0) {
				return;
			}
			createCityPopup().showAsDropDown(v);
			break;
		case R.id.basic_year:
			createYearPopup().showAsDropDown(v);
			break;
		case R.id.basic_month:
			createMonthPopup().showAsDropDown(v);
			break;
		case R.id.basic_day:
			createDayPopup().showAsDropDown(v);
			break;
		case R.id.basic_height:
			createHeightPopup().showAsDropDown(v);
			break;
		case R.id.basic_ml:
			createTraitPopup().showAsDropDown(v);
			break;
		case R.id.basic_commit:
			// Nickname and birthday are taken from current view state here; the other required
			// fields use whatever value is stored in them.
			nickname = nameEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)
					&& !TextUtils.isEmpty(day)) {
				birthday = year + "-" + month + "-" + day;
			} else {
				birthday = "";
			}
			// Checks run in a fixed order and stop at the first failure with a toast, so the user
			// sees only one message at a time and nothing is sent.
			if (TextUtils.isEmpty(nickname)) {
				Toast.makeText(BasicInfoActivity.this, "昵称不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Counts Java chars after trimming, so "abcdefgh" (8) is rejected while a 7-char name
			// passes.
			if (nickname.length() > 7) {
				Toast.makeText(BasicInfoActivity.this, "昵称长度不能多于7个字符",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(province)) {
				Toast.makeText(BasicInfoActivity.this, "省份不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(city)) {
				Toast.makeText(BasicInfoActivity.this, "城市不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(birthday)) {
				Toast.makeText(BasicInfoActivity.this, "出生年月不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(height)) {
				Toast.makeText(BasicInfoActivity.this, "身高不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(education)) {
				Toast.makeText(BasicInfoActivity.this, "学历不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(job)) {
				Toast.makeText(BasicInfoActivity.this, "工作不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}  
			if (TextUtils.isEmpty(income)) {
				Toast.makeText(BasicInfoActivity.this, "收入不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			} 
			// Contact fields are optional and are read only after the required checks pass; each
			// is checked below only when non-empty.
			phone = phoneEdit.getText().toString().trim();
			wechat = wechatEdit.getText().toString().trim();
			momo = momoEdit.getText().toString().trim();
			qq = qqEdit.getText().toString().trim();
			email = emailEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(phone)
					&& !AppUtils.isPhoneNumber(phone)) {
				Toast.makeText(BasicInfoActivity.this, "手机号码格式有误",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Uses display length, so 16 Chinese characters (16 × 2 = 32) are already rejected,
			// while 31 ASCII characters pass.
			if (!TextUtils.isEmpty(wechat)
					&& countDisplayLength(wechat) >= 32) {
				Toast.makeText(BasicInfoActivity.this, "微信号长度过长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (!TextUtils.isEmpty(momo)
					&& countDisplayLength(momo) >= 32) {
				Toast.makeText(BasicInfoActivity.this, "陌陌号长度过长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (!TextUtils.isEmpty(qq)
					&& countDisplayLength(qq) >= 32) {
				Toast.makeText(BasicInfoActivity.this, "qq号长度过长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The length limit is checked before the format check, so a 64-count email is reported
			// as too long even if its format is also wrong.
			if (!TextUtils.isEmpty(email)
					&& countDisplayLength(email) >= 64) {
				Toast.makeText(BasicInfoActivity.this, "email号长度过长",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (!TextUtils.isEmpty(email)
					&& !AppUtils.isEmail(email)) {
				Toast.makeText(BasicInfoActivity.this, "email格式有误",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Sets visibleFlag just before submitProfile reads it.
			if(checkBox.isChecked()){
				visibleFlag = "1";
			}else{
				visibleFlag = "0";
			}

			submitProfile();
			break;
		case R.id.titlebar_goback:
			finish();
			break;
			
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can't be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base_info);	
		// Registers this activity with MyLoveApplication's addActivity.
		MyLoveApplication.getInstance().addActivity(this);
		// Keeps an editor for the "mylove" preferences and reads uuid and account, each defaulting
		// to "0". Both must be set before bindViews and fetchProfile use them.
		SharedPreferences prefs = getSharedPreferences("mylove",MODE_PRIVATE);
		prefsEditor = prefs.edit();
		uuid = prefs.getString("uuid", "0");
		account = prefs.getString("account", "0");
		// Shares the application's province list and city map; startLoadingIfReady and the
		// province popup read itemList later.
		itemList = MyLoveApplication.provinceList;
		itemMap = MyLoveApplication.citiesByProvince;
		bindViews();
		setClickListeners();
		// Runs last because it needs uuid and leads, through ProfileCallback, to filling views
		// that bindViews has set up.
		fetchProfile();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog still showing while the activity is destroyed, so its window is not
		// left attached to a destroyed activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// MobclickAgent gets the matching onPause and onResume calls for this activity's
		// lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * Shows the chosen trait; set in bindViews and filled from the profile by restoreFields.
	 */
	TextView traitView;
	/**
	 * Created with the activity as part of field initialization; MessageHandler gets this
	 * activity.
	 */
	Handler handler = new MessageHandler(this);
}
