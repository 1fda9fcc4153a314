package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Shared helpers: request credentials, the signed-in user, sizes, the loading dialog, format checks
 * and the option lists behind the profile and search spinners.
 */
public class AppUtils {

	/**
	 * First credential of every service call: a stable id of this install, ANDROID_ID or, when the
	 * device has none, the package name.
	 */
	public static String getClientId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (id == null || id.length() == 0) {
			id = context.getPackageName();
		}
		return id;
	}

	/**
	 * Second credential of every service call: the app's versionName ("" when the manifest has
	 * none).
	 */
	public static String getClientVersion(Context context) {
		try {
			String version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			return version == null ? "" : version;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * A small dialog with a spinning bar and "加载中..."; callers show it and dismiss it later.
	 */
	public static Dialog createLoadingDialog(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		int padding = dpToPx(context, 16f);
		layout.setPadding(padding, padding, padding, padding);
		ProgressBar bar = new ProgressBar(context);
		layout.addView(bar);
		TextView text = new TextView(context);
		text.setText("加载中...");
		text.setTextColor(Color.WHITE);
		text.setPadding(padding, 0, 0, 0);
		layout.addView(text);
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		return dialog;
	}

	/** Mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNumber(String phone) {
		return Pattern.matches("^1[3-9]\\d{9}$", phone);
	}

	public static boolean isEmail(String email) {
		return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}

	/** Longitude of the last known position, "" when none is known. */
	public static String getLongitude(Context context) {
		Location location = getLastLocation(context);
		return location == null ? "" : String.valueOf(location.getLongitude());
	}

	/** Latitude of the last known position, "" when none is known. */
	public static String getLatitude(Context context) {
		Location location = getLastLocation(context);
		return location == null ? "" : String.valueOf(location.getLatitude());
	}

	private static Location getLastLocation(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		try {
			Location location = manager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null) {
				location = manager
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			return location;
		} catch (SecurityException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Now as "yyyy-MM-dd HH:mm:ss". */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static SharedPreferences userPrefs() {
		return MyLoveApplication.getInstance().getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
	}

	/** The signed-in user's uuid. */
	public static String getUserId() {
		return userPrefs().getString("uuid", "");
	}

	public static String getNickname() {
		return userPrefs().getString("nickname", "");
	}

	public static String getPhone() {
		return userPrefs().getString("phone", "");
	}

	/*
	 * Option lists. Entry 0 is the "点击选择" prompt. In the degree and income lists the last entry
	 * "不限" clears the search filter. The profile saves a spinner position, so an id is its
	 * position in the list.
	 */

	public static ArrayList<DegreeOption> getDegreeList() {
		ArrayList<DegreeOption> list = new ArrayList<DegreeOption>();
		list.add(new DegreeOption("0", "点击选择"));
		list.add(new DegreeOption("1", "高中及以下"));
		list.add(new DegreeOption("2", "中专"));
		list.add(new DegreeOption("3", "大专"));
		list.add(new DegreeOption("4", "本科"));
		list.add(new DegreeOption("5", "硕士"));
		list.add(new DegreeOption("6", "博士"));
		list.add(new DegreeOption("7", "不限"));
		return list;
	}

	public static ArrayList<MoneyOption> getMoneyList() {
		ArrayList<MoneyOption> list = new ArrayList<MoneyOption>();
		list.add(new MoneyOption("0", "点击选择"));
		list.add(new MoneyOption("1", "2000元以下"));
		list.add(new MoneyOption("2", "2000-5000元"));
		list.add(new MoneyOption("3", "5000-10000元"));
		list.add(new MoneyOption("4", "10000-20000元"));
		list.add(new MoneyOption("5", "20000元以上"));
		list.add(new MoneyOption("6", "不限"));
		return list;
	}

	public static ArrayList<WorkOption> getWorkList() {
		ArrayList<WorkOption> list = new ArrayList<WorkOption>();
		list.add(new WorkOption("0", "点击选择"));
		list.add(new WorkOption("1", "学生"));
		list.add(new WorkOption("2", "公务员"));
		list.add(new WorkOption("3", "事业单位"));
		list.add(new WorkOption("4", "企业职员"));
		list.add(new WorkOption("5", "个体经营"));
		list.add(new WorkOption("6", "自由职业"));
		list.add(new WorkOption("7", "其他"));
		return list;
	}

	public static ArrayList<HouseOption> getHouseList() {
		ArrayList<HouseOption> list = new ArrayList<HouseOption>();
		list.add(new HouseOption("0", "点击选择"));
		list.add(new HouseOption("1", "已购房"));
		list.add(new HouseOption("2", "租房"));
		list.add(new HouseOption("3", "与父母同住"));
		list.add(new HouseOption("4", "单位宿舍"));
		list.add(new HouseOption("5", "暂未购房"));
		return list;
	}

	public static ArrayList<SexOption> getSexList() {
		ArrayList<SexOption> list = new ArrayList<SexOption>();
		list.add(new SexOption("0", "点击选择"));
		list.add(new SexOption("1", "男"));
		list.add(new SexOption("2", "女"));
		return list;
	}

	public static ArrayList<MarryOption> getMarryList() {
		ArrayList<MarryOption> list = new ArrayList<MarryOption>();
		list.add(new MarryOption("0", "点击选择"));
		list.add(new MarryOption("1", "未婚"));
		list.add(new MarryOption("2", "离异"));
		list.add(new MarryOption("3", "丧偶"));
		return list;
	}

	/**
	 * Label of a marriage code from the marry list; a code not in the list (or the prompt's "0")
	 * is shown as it came.
	 */
	public static String getMarriageText(String code) {
		ArrayList<MarryOption> list = getMarryList();
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i).getId().equals(code)) {
				return list.get(i).getName();
			}
		}
		return code;
	}

	/** Search height ranges; entry 0 "不限" has id "". Other ids are "start-end" in cm. */
	public static ArrayList<SimpleOption> getHeightList() {
		ArrayList<SimpleOption> list = new ArrayList<SimpleOption>();
		list.add(new SimpleOption("", "不限"));
		list.add(new SimpleOption("150-160", "150-160cm"));
		list.add(new SimpleOption("160-170", "160-170cm"));
		list.add(new SimpleOption("170-180", "170-180cm"));
		list.add(new SimpleOption("180-190", "180-190cm"));
		list.add(new SimpleOption("190-250", "190cm以上"));
		return list;
	}

	/** Search age ranges; entry 0 "不限" has id "". Other ids are "start-end" in years. */
	public static ArrayList<SimpleOption> getAgeList() {
		ArrayList<SimpleOption> list = new ArrayList<SimpleOption>();
		list.add(new SimpleOption("", "不限"));
		list.add(new SimpleOption("18-22", "18-22岁"));
		list.add(new SimpleOption("23-26", "23-26岁"));
		list.add(new SimpleOption("27-30", "27-30岁"));
		list.add(new SimpleOption("31-35", "31-35岁"));
		list.add(new SimpleOption("36-40", "36-40岁"));
		list.add(new SimpleOption("41-50", "41-50岁"));
		list.add(new SimpleOption("51-99", "50岁以上"));
		return list;
	}
}
