package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ItemInfo;
import unnamed.ZoneInfo;

/**
 * Finds the saved province (profileHelper.getProvince()) in itemList and loads its cities into
 * pendingItems and cityNames; province and city take the ids of the saved names, city stays ""
 * when the saved city is not in the list.
 */
class CityLoadThread extends Thread {
	final BasicInfoActivity activity;

	CityLoadThread(BasicInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String provinceName = activity.profileHelper.getProvince();
		String cityName = activity.profileHelper.getCity();
		for (ItemInfo item : activity.itemList) {
			if (item.getName().equals(provinceName)) {
				ArrayList<ZoneInfo> cities = activity.itemMap.get(provinceName);
				String[] names = new String[cities.size()];
				for (int i = 0; i < cities.size(); i++) {
					names[i] = cities.get(i).getName();
					if (names[i].equals(cityName)) {
						activity.city = cities.get(i).getId();
					}
				}
				activity.province = item.getId();
				activity.pendingName = provinceName;
				activity.pendingItems = cities;
				activity.cityNames = names;
				return;
			}
		}
	}
}
