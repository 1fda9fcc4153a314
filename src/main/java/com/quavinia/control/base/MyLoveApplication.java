package com.quavinia.control.base;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FileUtils;
import unnamed.ImageLoaderHelper;
import unnamed.ItemInfo;
import unnamed.ServerConfig;
import unnamed.ZoneInfo;

/**
 * The application: keeps the traces that the pay and greeting screens append to, and the
 * province and city lists read from assets/province.json.
 */
public class MyLoveApplication extends Application {

	private static MyLoveApplication instance;

	public static StringBuffer logBuffer = new StringBuffer();

	public static StringBuffer pageTrace = new StringBuffer();

	/** The provinces, in the order of the data file. */
	public static ArrayList<ItemInfo> provinceList = new ArrayList<ItemInfo>();

	/** The cities of each province, keyed by the province name. */
	public static HashMap<String, ArrayList<ZoneInfo>> citiesByProvince = new HashMap<String, ArrayList<ZoneInfo>>();

	public static MyLoveApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ServerConfig.load(this);
		ImageLoaderHelper.initImageLoader(this);
		loadProvinces();
	}

	/** Screens announce themselves here; nothing reads them back. */
	public void addActivity(Activity activity) {
	}

	private void loadProvinces() {
		provinceList.clear();
		citiesByProvince.clear();
		try {
			JSONArray provinces = new JSONArray(new FileUtils(this).readAssetText("province.json"));
			for (int i = 0; i < provinces.length(); i++) {
				JSONObject province = provinces.getJSONObject(i);
				String name = province.getString("name");
				provinceList.add(new ItemInfo(province.getString("id"), name));
				ArrayList<ZoneInfo> cities = new ArrayList<ZoneInfo>();
				JSONArray array = province.getJSONArray("cities");
				for (int j = 0; j < array.length(); j++) {
					cities.add(new ZoneInfo(array.getJSONObject(j).getString("id"), array.getJSONObject(j).getString("name")));
				}
				citiesByProvince.put(name, cities);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
