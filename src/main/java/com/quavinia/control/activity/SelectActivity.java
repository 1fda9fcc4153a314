/*
 * Lets the user set search filters for city, age range, height range, income and education, and
 * returns them to the caller as string extras with result code 20. onCreate reads the user's age
 * and sex, the saved spinner positions and the saved city from the "select" preferences, then
 * builds the four option arrays. initViews then fills the spinners, applies a default age range
 * and restores saved positions. Each spinner listener turns its position into a value string and
 * stages the position in prefsEditor. Staged edits reach storage only when a city is picked or the
 * filter is submitted.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DegreeOption;
import unnamed.MoneyOption;

public class SelectActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout titleBackLayout;
	private TextView titleBackText, titleText,titleSaveText ;
	/** 地址 **/
	private TextView addressText;
	/** 年龄 **/
	private Spinner ageStartSpinner,ageEndSpinner;
	/**提交**/
	private TextView commitText;
	
	private Spinner heightStartSpinner,heightEndSpinner;
	/** 收入 **/
	private Spinner moneyStartSpinner;
	/**
	 * Saved city name shown in addressText, read from the "name" preference; empty when none was
	 * saved.
	 */
	private String cityName;
	/**
	 * Spinner positions for age and height. onClick compares each end against its start before
	 * submitting, so every path that changes a selection also updates these.
	 */
	int ageStartIndex,ageEndIndex,heightStartIndex,heightEndIndex;
	/**
	 * Income options in adapter order. A spinner position is used directly as an index into this
	 * list, and the last position maps to an empty value.
	 */
	ArrayList<MoneyOption> moneyList;
	ArrayList<DegreeOption> degreeList;
	/** 学历 **/
	private Spinner degreeSpinner;
	/**城市**/
	private String provinceId = "";
	/**
	 * Values sent on submit: the number without its suffix for age and height (position 10 gives
	 * "27"), a list item id for income and education, or "" for 全部, 点击选择 and the last income or
	 * education entry.
	 */
	String ageStartValue = "" ;
	String ageEndValue = "";
	String heightStartValue = "";
	String heightEndValue = "";
	String moneyStartValue = "";
	String degreeValue = "";
	/** 上次保存的选中位置 **/
	private int savedAgeStart = 0, savedAgeEnd = 0,savedHeightStart = 0,
			savedHeightEnd = 0, savedMoneyStart = 0, savedDegree = 0;
	/**
	 * The user's own age and sex from preferences, defaulting to "24" and "1". initSpinners uses
	 * them only to pick the default age range.
	 */
	private String userAge = "",userSex = "";
	
	/**
	 * Each start/end pair shares one adapter, so both spinners of a pair list the same options and
	 * a position means the same value in either.
	 */
	private ArrayAdapter<String> ageAdapter,heightAdapter,moneyAdapter,degreeAdapter;
	/**
	 * Finds the views, then builds the spinners before restoring. restoreSelections uses
	 * ageStartIndex and ageEndIndex as fallbacks for the age keys, so it must follow the default
	 * range that initSpinners sets.
	 */
	private void initViews(){

		titleBackLayout = (LinearLayout) this.findViewById(R.id.titlebar_goback);
		titleBackText = (TextView) this.findViewById(R.id.title_back_tv);
		titleText = (TextView) this.findViewById(R.id.id_title_name);
		titleSaveText = (TextView) this.findViewById(R.id.title_save_tv);
		addressText = (TextView) this.findViewById(R.id.selection_address_et);
		ageStartSpinner = (Spinner) this.findViewById(R.id.selection_age_start);
		ageEndSpinner = (Spinner) this.findViewById(R.id.selection_age_end);
		heightStartSpinner = (Spinner) this.findViewById(R.id.selection_height_start);
		heightEndSpinner = (Spinner) this.findViewById(R.id.selection_height_end);
		moneyStartSpinner = (Spinner) this.findViewById(R.id.selection_money_start);
		degreeSpinner = (Spinner) this.findViewById(R.id.selection_degree);
		commitText = (TextView) this.findViewById(R.id.commit_tv);
		
		titleBackText.setText("取消");
		titleText.setText("筛选");
		
		initSpinners();
		restoreSelections();
	}
	/** 去掉岁 **/
	final String stripAgeSuffix(String value) {
		// Keeps the text before the first 岁, so "27岁" becomes "27". A string without 岁, such as
		// 全部, comes back whole, which is why every caller tests for 全部 first.
		return value.split("岁")[0];
	}
	/** 去掉cm **/
	final String stripHeightSuffix(String value) {
		// Keeps the text before the first "cm", so "170cm" becomes "170". 全部 comes back unchanged,
		// so callers check for it first.
		return value.split("cm")[0];
	}
	/** 注册监听 **/
	private void initSpinners(){
		// All four adapters read the arrays that onCreate builds before it calls initViews.
		ageAdapter = new ArrayAdapter<String>(
				SelectActivity.this,
				android.R.layout.simple_spinner_item,
				ageOptions);
		ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ageStartSpinner.setAdapter(ageAdapter);
		ageEndSpinner.setAdapter(ageAdapter);
		heightAdapter = new ArrayAdapter<String>(
				SelectActivity.this,
				android.R.layout.simple_spinner_item,
				heightOptions);
		heightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		heightStartSpinner.setAdapter(heightAdapter);
		heightEndSpinner.setAdapter(heightAdapter);
		moneyAdapter = new ArrayAdapter<String>(
				SelectActivity.this,
				android.R.layout.simple_spinner_item,
				moneyOptions);
		moneyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneyStartSpinner.setAdapter(moneyAdapter);
		degreeAdapter = new ArrayAdapter<String>(
				SelectActivity.this,
				android.R.layout.simple_spinner_item,
				degreeOptions);
		degreeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		degreeSpinner.setAdapter(degreeAdapter);
		// Sets a default age range from the user's own age and sex. Sex "1" gives age-7 to age+3,
		// and sex "2" gives age-3 to age+7. The position is age-17. A start below 18 is pinned to
		// position 1 (18岁) and an end above 60 to position 43 (60岁). With the defaults age "24"
		// and sex "1", the start of 17 becomes position 1 and the end of 27 becomes position 10.
		// initViews runs restoreSelections right after this, and saved positions, where there are
		// any, replace these selections.
		if(!TextUtils.isEmpty(userAge) && null != userAge){
			if(!TextUtils.isEmpty(userSex) && null != userSex){
				if(userSex.equals("1")){
					// Integer.valueOf needs userAge to hold a plain decimal number; any other text
					// throws NumberFormatException.
					int ageStart = Integer.valueOf(userAge);
					
					ageStart = ageStart - 7;
					if(ageStart < 18){
						ageStartSpinner.setSelection(1, true);
						ageStartIndex = 1;
						ageStartValue = stripAgeSuffix(ageOptions[1]);
					}else{
						ageStartSpinner.setSelection(ageStart - 17, true);
						ageStartIndex = ageStart - 17;
						ageStartValue = stripAgeSuffix(ageOptions[ageStart - 17]);
					}
					
					int ageEnd = Integer.valueOf(userAge);
					ageEnd = ageEnd + 3;
					if(ageEnd > 60){
						ageEndSpinner.setSelection(43, true);
						ageEndIndex = 43;
						ageEndValue = stripAgeSuffix(ageOptions[43]);
					}else{
						ageEndSpinner.setSelection(ageEnd - 17, true);
						ageEndIndex = ageEnd - 17;
						ageEndValue = stripAgeSuffix(ageOptions[ageEnd - 17]);
					}
				}
				
				// Only sex "1" and "2" get a default. Any other value leaves both age spinners at
				// position 0, 全部, because restoreSelections then falls back to indexes of 0.
				if(userSex.equals("2")){
					int ageStart = Integer.valueOf(userAge);
					ageStart = ageStart - 3;
					if(ageStart < 18){
						ageStartSpinner.setSelection(1, true);
						ageStartIndex = 1;
						ageStartValue = stripAgeSuffix(ageOptions[1]);
					}else{
						ageStartSpinner.setSelection(ageStart - 17, true);
						ageStartIndex = ageStart - 17;
						ageStartValue = stripAgeSuffix(ageOptions[ageStart - 17]);
					}
					
					
					int ageEnd = Integer.valueOf(userAge);
					ageEnd = ageEnd + 7;
					if(ageEnd > 60){
						ageEndSpinner.setSelection(43, true);
						ageEndIndex = 43;
						ageEndValue = stripAgeSuffix(ageOptions[43]);
					}else{
						ageEndSpinner.setSelection(ageEnd - 17, true);
						ageEndIndex = ageEnd - 17;
						ageEndValue = stripAgeSuffix(ageOptions[ageEnd - 17]);
					}
				}
			}
		}
		
		
		// Each listener keeps its index, its value and the staged position in step. The position
		// is only staged here and reaches storage with the next commit in onActivityResult or
		// onClick.
		ageStartSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String ageStart = ageAdapter.getItem(position);
				ageStartIndex = position;
				// 全部 at position 0 clears the value instead of sending the word itself.
				if (ageStart.equals("全部")) {
					ageStartValue = "";
				} else {
					ageStartValue = stripAgeSuffix(ageStart);
				}
				prefsEditor.putInt("age_start", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		
		ageEndSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String ageEnd = ageAdapter.getItem(position);
				ageEndIndex = position;
				if (ageEnd.equals("全部")) {
					ageEndValue = "";
				} else {
					ageEndValue = stripAgeSuffix(ageEnd);
				}
				prefsEditor.putInt("age_end", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		heightStartSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same mapping as the age listeners, with the cm suffix stripped, so position 21
				// gives "170".
				String heightStart = heightAdapter.getItem(position);
				heightStartIndex = position;
				if (heightStart.equals("全部")) {
					heightStartValue = "";
				} else {
					heightStartValue = stripHeightSuffix(heightStart);
				}
				prefsEditor.putInt("height_start", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		heightEndSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String heightEnd = heightAdapter.getItem(position);
				heightEndIndex = position;
				if (heightEnd.equals("全部")) {
					heightEndValue = "";
				} else {
					heightEndValue = stripHeightSuffix(heightEnd);
				}
				prefsEditor.putInt("height_end", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// No index is recorded for income, so the range checks in onClick never involve it.
		moneyStartSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String moneyStart = moneyAdapter.getItem(position);
				// Both the 点击选择 label and the last list position send "". Any other position sends
				// that MoneyOption's id: with five options, position 4 gives "" and position 2
				// gives the id of item 2.
				if (moneyStart.equals("点击选择")) {
					moneyStartValue = "";
				} else if (position == moneyList.size() - 1) {
					moneyStartValue = "";
				} else {
					moneyStartValue = moneyList.get(position).getId();
				}
				prefsEditor.putInt("money_start", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	
		// Same mapping as income, applied to degreeList.
		degreeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String degree = degreeAdapter.getItem(position);
				if (degree.equals("点击选择")) {
					degreeValue = "";
				} else if (position == degreeList.size() - 1) {
					degreeValue = "";
				} else {
					degreeValue = degreeList.get(position).getId();
				}
				prefsEditor.putInt("degree", position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	
	}
	/** 恢复上次选中的 **/
	private void restoreSelections() {
		
		// Shows the saved city only when one exists and otherwise leaves addressText as it is.
		if(!TextUtils.isEmpty(cityName)){
			addressText.setText(cityName);
		}
		
		// Applies the saved positions (0 when nothing was saved, for the ages the range set from the
		// user's age and sex) and recomputes each
		// value with the same rules as the listeners. This way, submitting without touching a
		// spinner still sends the shown choice. Saved positions must fall inside the current
		// option arrays.
		savedAgeStart = prefs.getInt("age_start", ageStartIndex);
		// The age positions are read here rather than in onCreate so that a missing key falls back
		// to the default range computed in initSpinners.
		savedAgeEnd = prefs.getInt("age_end", ageEndIndex);
		ageStartSpinner.setSelection(savedAgeStart,true);
		ageStartValue = ageOptions[savedAgeStart];
		if (ageStartValue.equals("全部")) {
			ageStartValue = "";
		} else {
			ageStartValue = stripAgeSuffix(ageOptions[savedAgeStart]);
		}
		ageStartIndex = savedAgeStart;
		
		ageEndSpinner.setSelection(savedAgeEnd,true);
		ageEndValue = ageOptions[savedAgeEnd];
		if (ageEndValue.equals("全部")) {
			ageEndValue = "";
		} else {
			ageEndValue = stripAgeSuffix(ageOptions[savedAgeEnd]);
		}
		ageEndIndex = savedAgeEnd;
		
		// The height, income and education positions were read in onCreate with a default of 0.
		heightStartSpinner.setSelection(savedHeightStart,true);
		heightStartValue = heightOptions[savedHeightStart];
		if (heightStartValue.equals("全部")) {
			heightStartValue = "";
		} else {
			heightStartValue = stripHeightSuffix(heightOptions[savedHeightStart]);
		}
		heightStartIndex = savedHeightStart;
		heightEndSpinner.setSelection(savedHeightEnd,true);
		heightEndValue = heightOptions[savedHeightEnd];
		if (heightEndValue.equals("全部")) {
			heightEndValue = "";
		} else {
			heightEndValue = stripHeightSuffix(heightOptions[savedHeightEnd]);
		}
		heightEndIndex = savedHeightEnd;
		
		// Income and education positions index both the label array and the list. The two share
		// order because the arrays are built from the lists.
		moneyStartSpinner.setSelection(savedMoneyStart,true);
		moneyStartValue = moneyOptions[savedMoneyStart];
		if (moneyStartValue.equals("点击选择")) {
			moneyStartValue = "";
		} else if (savedMoneyStart == moneyList.size() - 1) {
			moneyStartValue = "";
		} else {
			moneyStartValue = moneyList.get(savedMoneyStart).getId();
		}
		
		degreeSpinner.setSelection(savedDegree,true);
		degreeValue = degreeOptions[savedDegree];
		if (degreeValue.equals("点击选择")) {
			degreeValue = "";
		} else if (savedDegree == degreeList.size() - 1) {
			degreeValue = "";
		} else {
			degreeValue = degreeList.get(savedDegree).getId();
		}
	}
	/** 监听 **/
	private void bindClickListeners() {
		// All three views route to onClick, which dispatches on the view id.
		titleBackLayout.setOnClickListener(this);
		commitText.setOnClickListener(this);
		addressText.setOnClickListener(this);
	}
	
	/**
	 * Option labels, built once in onCreate. Each adapter and each restore step indexes them by
	 * spinner position.
	 */
	String[] ageOptions = null,heightOptions = null,moneyOptions = null,degreeOptions = null;
	
	private String[] buildAgeOptions() {
		// 44 slots: 全部 at 0, then 18岁 to 60岁 at positions 1 to 43, so age a sits at a - 17 (27岁 at
		// 10).
		String[] arr = new String[44];
		arr[0] = "全部";
		for (int i = 18; i <= 60; i++) {
			arr[i - 17] = i + "岁";
		}
		return arr;
	}
	private String[] buildHeightOptions() {
		// 51 slots: 全部 at 0, then 150cm to 199cm at positions 1 to 50, so height h sits at h - 149
		// (170cm at 21).
		String[] arr = new String[51];
		arr[0] = "全部";
		for (int i = 150; i < 200; i++) {
			arr[i - 149] = i + "cm";
		}
		return arr;
	}
	/** 收入 **/
	private String[] loadMoneyOptions() {
		// Also stores the list in moneyList, which the listener and restoreSelections index by
		// position, so this must run before initViews.
		moneyList = AppUtils.getMoneyList();
		String[] arr = new String[moneyList.size()];
		for (int i = 0; i < moneyList.size(); i++) {
			arr[i] = moneyList.get(i).getName();
		}
		return arr;
	}
	/** 学历 **/
	private String[] loadDegreeOptions() {
		 // Also stores degreeList, which the listener and restoreSelections index by position, so
		 // this must run before initViews.
		 degreeList = AppUtils.getDegreeList();
		String[] arr = new String[degreeList.size()];
		for (int i = 0; i < degreeList.size(); i++) {
			arr[i] = degreeList.get(i).getName();
		}
		return arr;
	}
	/**
	 * One editor for the activity's lifetime. Every put is staged on it and written together by
	 * the next commit.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.selection);

		MyLoveApplication.getInstance().addActivity(SelectActivity.this);
		// The "select" file holds the user's age and sex, the saved city, the spinner positions
		// and the last submitted values.
		prefs = this.getSharedPreferences("select", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		userAge = prefs.getString("userage", "24");
		userSex = prefs.getString("usersex", "1");
		
		provinceId = prefs.getString("provinceid", "");
		cityName = prefs.getString("name", "");
		// Height, income and education positions are read now. The age positions are read in
		// restoreSelections because their defaults depend on initSpinners.
		savedHeightStart = prefs.getInt("height_start", 0);
		savedHeightEnd = prefs.getInt("height_end", 0);
		savedMoneyStart = prefs.getInt("money_start", 0);
		savedDegree = prefs.getInt("degree", 0);

		// The arrays must be ready before initViews, since the adapters and the restore step read
		// them.
		ageOptions = buildAgeOptions();
		heightOptions = buildHeightOptions();
		moneyOptions = loadMoneyOptions();
		degreeOptions = loadDegreeOptions();


		initViews();
		bindClickListeners();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data means the city screen returned nothing. The shown city, its id and the staged
		// saved city are cleared, but nothing is committed here.
		if (null == data) {
			NewToast.makeText(this,R.drawable.fail, "选择城市失败", Toast.LENGTH_SHORT).show();
			addressText.setText("点击选择城市");
			provinceId = "";
			prefsEditor.putString("provinceid", "");
			prefsEditor.putString("name", "");
		} else {
			// Only request 100, the city screen opened from onClick, is handled. It reads p_name
			// and p_id and commits at once, which also writes any spinner positions staged so far.
			if (requestCode == 100) {
				String provinceName = data.getStringExtra("p_name");
				provinceId = data.getStringExtra("p_id");
				addressText.setText(provinceName);
				prefsEditor.putString("provinceid", provinceId);
				prefsEditor.putString("name", provinceName);
				prefsEditor.commit();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.titlebar_goback:
				finish();
				break;
			case R.id.commit_tv:{
				// Positions compare like the values they stand for, since both arrays ascend after
				// 全部. Because 全部 is position 0, an end of 全部 with a concrete start is rejected
				// too: start 21, end 0.
				if(heightEndIndex < heightStartIndex){
					NewToast.makeText(this,R.drawable.fail, "身高条件选择有误", Toast.LENGTH_SHORT).show();
					break;
				}
				if(ageEndIndex < ageStartIndex){
					NewToast.makeText(this,R.drawable.fail, "年龄条件选择有误", Toast.LENGTH_SHORT).show();
					break;
				}
				// The result carries the values. Prefs get the same values under keys ending in
				// "_", kept apart from the position keys, and the commit also writes every staged
				// position.
				Intent intent = new Intent();
				intent.putExtra("provinceid", provinceId);
				intent.putExtra("age_start", ageStartValue);
				intent.putExtra("age_end",ageEndValue );
				intent.putExtra("height_start", heightStartValue);
				intent.putExtra("height_end", heightEndValue);
				intent.putExtra("money_start", moneyStartValue);
				intent.putExtra("degree", degreeValue);
				prefsEditor.putString("provinceid_", provinceId);
				prefsEditor.putString("age_start_", ageStartValue );
				prefsEditor.putString("age_end_", ageEndValue);
				prefsEditor.putString("height_start_", heightStartValue);
				prefsEditor.putString("height_end_", heightEndValue);
				prefsEditor.putString("money_start_", moneyStartValue);
				prefsEditor.putString("degree_", degreeValue);
				prefsEditor.commit();
				// Result code 20 is set only here. Leaving through the back bar finishes without
				// setting a result.
				setResult(20, intent);
				finish();
				break;
			}
			case R.id.selection_address_et:
				// Request code 100 matches the check in onActivityResult.
				startActivityForResult(new Intent(SelectActivity.this,CityActivity.class), 100);
				break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The analytics agent's pause is paired with its resume in onResume for each visit to this
		// screen.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
