/*
 * Shows up to six recommended users fetched from the server, all marked as chosen, and lets the
 * user toggle each one. It then sends greetings to the chosen users before opening
 * MainLoveActivity. onCreate reads uuid from the "mylove" preferences and the from extra, builds
 * the views and requests six users; fillData fills one slot per user and appends the user's id to
 * sb. The comma-terminated string ids holds the selection: it is set from sb when the list
 * arrives, edited by onClick, and trimmed of its last comma by submitMessage. Skip, back, an empty
 * selection and a successful submit all open MainLoveActivity and finish this screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ChatDao;
import unnamed.IResponseHandler;
import unnamed.NetworkChecker;
import unnamed.NetworkRequester;
import unnamed.ParseJsonUtils;
import unnamed.UserInfo;
import unnamed.UserSubmitter;

public class SelectOneActivity extends Activity implements View.OnClickListener {
    private LinearLayout titleBackLayout;
    private TextView titleText, desc, skip;
    private RelativeLayout relayout1, relayout2, relayout3, relayout4, relayout5, relayout6;
    private ImageView iv1, iv2, iv3, iv4, iv5, iv6;
    private CircleImageView cir1, cir2, cir3, cir4, cir5, cir6;
    /**
     * Selection state for each slot. All start true because every filled slot begins chosen, which
     * matches ids being built from all loaded users.
     */
    boolean flag1 = true, flag2 = true, flag3 = true, flag4 = true, flag5 = true, flag6 = true;
    SharedPreferences.Editor prefsEditor;
    /**
     * uuid identifies the user in both requests. from is the caller's extra and decides which
     * description text is shown.
     */
    String uuid, from, images, id;
    /**
     * id1 to id6 hold the user id shown in each slot. ids lists the chosen ones, each followed by
     * a comma, as in "a,c,", and stays null until the list arrives.
     */
    String id1, id2, id3, id4, id5, id6, ids;
    ArrayList<UserInfo> listUsers = null;
    /**
     * Slot numbers that fillData matches against the list index.
     */
    private final int img1 = 0;
    private final int img2 = 1;
    private final int img3 = 2;
    private final int img4 = 3;
    private final int img5 = 4;
    private final int img6 = 5;
    private final int img7 = 6;
    ChatDao dataHelper;
    /**
     * Collects "id," for every filled slot in list order. ids copies it once all users are filled.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Loading dialog, created for each submit and cleared by hideLoading or onDestroy.
     */
    private Dialog mDialog;
    Handler handler = new SelectOneHandler(this);

    /**
     * Without a network it only shows a toast and never sets ids, which then stays null.
     */
    private void getUserData() {
        if (!NetworkChecker.isNetworkAvailable(SelectOneActivity.this)) {
            NewToast.makeText(SelectOneActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            String longitude = AppUtils.getLongitude(SelectOneActivity.this);
            String latitude = AppUtils.getLatitude(SelectOneActivity.this);
            // Asks for 6 users near the device's position. The response's flag picks the branch: 1
            // carries the list, 2 carries an error code, and any other value is ignored.
            NetworkRequester.getInstance().getRecommendUsers(longitude, latitude, uuid, 6, new IResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    if (null != response) {
                        try {
                            int flag = response.getInt("flag");
                            switch (flag) {
                                case 1:
                                    listUsers = (ArrayList<UserInfo>) ParseJsonUtils.getInstance(SelectOneActivity.this).parseUserInfoList(response);
                                    if (null != listUsers && listUsers.size() > 0) {
                                        // Users past the sixth reach fillData's default branch and
                                        // are dropped, so only the first six get a slot.
                                        for (int i = 0; i < listUsers.size(); i++) {
                                            fillData(listUsers.get(i), i);
                                        }
                                    }
                                    // 默认全部选中
                                    ids = sb.toString();
                                    break;
                                case 2:
                                    // error_code is read as a string here, but as an int in
                                    // submitMessage.
                                    String errorcode = response.getString("error_code");
                                    Toast.makeText(SelectOneActivity.this, "暂时没有用户个人信息" + errorcode, Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A failed request also leaves ids null, so commit behaves like skip.
                    NewToast.makeText(SelectOneActivity.this, R.drawable.fail,
                            "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Maps list index i to slot i: shows the slot, loads the face image, records the id and
     * appends it to sb. For example, users u0 and u1 make sb "u0,u1,". Indexes 6 and up match no
     * case and are skipped.
     */
    private void fillData(UserInfo userInfo, int i) {
        switch (i) {
            case img1:
                relayout1.setVisibility(View.VISIBLE);
                loadimg(cir1, userInfo.getFaceUrl());
                id1 = userInfo.getId();
                sb.append(id1 + ",");
                break;
            case img2:
                relayout2.setVisibility(View.VISIBLE);
                loadimg(cir2, userInfo.getFaceUrl());
                id2 = userInfo.getId();
                sb.append(id2 + ",");
                break;
            case img3:
                relayout3.setVisibility(View.VISIBLE);
                loadimg(cir3, userInfo.getFaceUrl());
                id3 = userInfo.getId();
                sb.append(id3 + ",");
                break;
            case img4:
                relayout4.setVisibility(View.VISIBLE);
                loadimg(cir4, userInfo.getFaceUrl());
                id4 = userInfo.getId();
                sb.append(id4 + ",");
                break;
            case img5:
                relayout5.setVisibility(View.VISIBLE);
                loadimg(cir5, userInfo.getFaceUrl());
                id5 = userInfo.getId();
                sb.append(id5 + ",");
                break;
            case img6:
                relayout6.setVisibility(View.VISIBLE);
                loadimg(cir6, userInfo.getFaceUrl());
                id6 = userInfo.getId();
                sb.append(id6 + ",");
                break;
            default:
                break;
        }
    }

    private void loadimg(ImageView iv, String path) {
        // The moren drawable covers loading, an empty URL and a failed load. RGB_565 uses 2 bytes
        // per pixel instead of 4, and results are cached in memory and on disk.
        ImageLoader.getInstance().displayImage(path, iv, new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).
                showStubImage(R.drawable.moren).
                showImageForEmptyUri(R.drawable.moren).
                showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build());
    }

    /**
     * Only the six slot containers get this activity as their listener. Skip and commit get their
     * own listeners in initViews.
     */
    private void bindClickListeners() {
        relayout1.setOnClickListener(this);
        relayout2.setOnClickListener(this);
        relayout3.setOnClickListener(this);
        relayout4.setOnClickListener(this);
        relayout5.setOnClickListener(this);
        relayout6.setOnClickListener(this);
    }

    private void initViews() {
        titleBackLayout = (LinearLayout) this.findViewById(R.id.titlebar_goback);
        titleText = (TextView) findViewById(R.id.id_title_name);
        desc = (TextView) findViewById(R.id.dec);
        skip = (TextView) findViewById(R.id.login_tv);
        skip.setVisibility(View.VISIBLE);
        skip.setText("跳过");
        relayout1 = (RelativeLayout) this.findViewById(R.id.rel1);
        relayout2 = (RelativeLayout) this.findViewById(R.id.rel2);
        relayout3 = (RelativeLayout) this.findViewById(R.id.rel3);
        relayout4 = (RelativeLayout) this.findViewById(R.id.rel4);
        relayout5 = (RelativeLayout) this.findViewById(R.id.rel5);
        relayout6 = (RelativeLayout) this.findViewById(R.id.rel6);
        cir1 = (CircleImageView) this.findViewById(R.id.iv1);
        cir2 = (CircleImageView) this.findViewById(R.id.iv2);
        cir3 = (CircleImageView) this.findViewById(R.id.iv3);
        cir4 = (CircleImageView) this.findViewById(R.id.iv4);
        cir5 = (CircleImageView) this.findViewById(R.id.iv5);
        cir6 = (CircleImageView) this.findViewById(R.id.iv6);
        iv1 = (ImageView) this.findViewById(R.id.iv1_);
        iv2 = (ImageView) this.findViewById(R.id.iv2_);
        iv3 = (ImageView) this.findViewById(R.id.iv3_);
        iv4 = (ImageView) this.findViewById(R.id.iv4_);
        iv5 = (ImageView) this.findViewById(R.id.iv5_);
        iv6 = (ImageView) this.findViewById(R.id.iv6_);
        titleText.setText("邂逅新朋友");
        // The back bar is hidden, so the user leaves through skip, commit or the back key.
        titleBackLayout.setVisibility(View.GONE);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from is set to "" for MainLoveActivity, the same as the back key does.
                Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
                intent.putExtra("from", "");
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before submitMessage, which hides it on every branch,
                // including no network and an empty selection.
                showLoading();
                submitMessage();
            }
        });
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is opened for a closing window.
     */
    final void showLoading() {
        if (this != null && !isFinishing()) {
            mDialog = AppUtils.createLoadingDialog(SelectOneActivity.this);
            mDialog.show();
        }
    }

    /**
     * A second call does nothing, since mDialog is set to null after dismissing.
     */
    final void hideLoading() {

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Each slot toggles its flag, its entry in ids and its check icon together, so the three
        // stay in step.
        switch (v.getId()) {
            case R.id.rel1:
                // Deselecting removes the whole "id," entry, never the tail of a longer id, and
                // reselecting appends it at the end.
                // Order can change, but every id still ends with a comma. The icon mirrors the
                // flag.
                if (flag1) {
                    flag1 = false;
                    // With ids "a,b,c," and id1 "b", the leading comma gives ",a,b,c,", replacing
                    // ",b," with "," gives ",a,c,", and substring(1) leaves "a,c,". Reselecting
                    // then gives "a,c,b,".
                    ids = ("," + ids).replace("," + id1 + ",", ",").substring(1);
                    iv1.setImageResource(R.drawable.weixuanze);
                } else {
                    flag1 = true;
                    ids = ids.concat(id1 + ",");
                    iv1.setImageResource(R.drawable.xuanzhong);
                }
                break;
            case R.id.rel2:
                if (flag2) {
                    flag2 = false;
                    // Slot 2 uses the same toggle as slot 1, applied to id2 and iv2, and slots 3
                    // to 6 repeat it below.
                    ids = ("," + ids).replace("," + id2 + ",", ",").substring(1);
                    iv2.setImageResource(R.drawable.weixuanze);
                } else {
                    flag2 = true;
                    ids = ids.concat(id2 + ",");
                    iv2.setImageResource(R.drawable.xuanzhong);
                }
                break;
            case R.id.rel3:
                if (flag3) {
                    flag3 = false;
                    ids = ("," + ids).replace("," + id3 + ",", ",").substring(1);
                    iv3.setImageResource(R.drawable.weixuanze);
                } else {
                    flag3 = true;
                    ids = ids.concat(id3 + ",");
                    iv3.setImageResource(R.drawable.xuanzhong);
                }
                break;
            case R.id.rel4:
                if (flag4) {
                    flag4 = false;
                    ids = ("," + ids).replace("," + id4 + ",", ",").substring(1);
                    iv4.setImageResource(R.drawable.weixuanze);
                } else {
                    flag4 = true;
                    ids = ids.concat(id4 + ",");
                    iv4.setImageResource(R.drawable.xuanzhong);
                }
                break;
            case R.id.rel5:
                if (flag5) {
                    flag5 = false;
                    ids = ("," + ids).replace("," + id5 + ",", ",").substring(1);
                    iv5.setImageResource(R.drawable.weixuanze);
                } else {
                    flag5 = true;
                    ids = ids.concat(id5 + ",");
                    iv5.setImageResource(R.drawable.xuanzhong);
                }
                break;
            case R.id.rel6:
                if (flag6) {
                    flag6 = false;
                    ids = ("," + ids).replace("," + id6 + ",", ",").substring(1);
                    iv6.setImageResource(R.drawable.weixuanze);
                } else {
                    flag6 = true;
                    ids = ids.concat(id6 + ",");
                    iv6.setImageResource(R.drawable.xuanzhong);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.newselectone);
        MyLoveApplication.getInstance().addActivity(SelectOneActivity.this);
        // Records the visit in the application-wide page trace as "choose@" followed by the time
        // and "#".
        MyLoveApplication.pageTrace.append("choose@" + AppUtils.getCurrentTime() + "#");
        dataHelper = new ChatDao(SelectOneActivity.this);
        // The "mylove" file supplies uuid, which both requests send.
        SharedPreferences pref = this.getSharedPreferences("mylove",Context.MODE_PRIVATE);
        prefsEditor = pref.edit();
        uuid = pref.getString("uuid", "");
        images = pref.getString("face_url", "");
        Intent intent = getIntent();
        // from must be present: onCreate and onKeyDown call from.equals without a null check, so a
        // missing extra throws NullPointerException.
        from = intent.getStringExtra("from");
        initViews();
        bindClickListeners();
        // getUserData returns before the response arrives; the slots fill later, in its callback.
        getUserData();
        // The "login" caller gets the wording about interests; every other from value gets the
        // general text.
        if (from.equals("login")) {
            desc.setText("系统根据您的兴趣爱好精选一批用户\n赶紧打个招呼吧~");
        } else {
            desc.setText("系统为你精选一批用户，赶紧打个招呼吧~");
        }
    }

    /**
     * Sends greetings to the chosen users. The dialog that showLoading opened is closed on each
     * branch.
     */
    final void submitMessage() {
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
            hideLoading();
            NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(ids)) {
            // Nobody is selected, or no users came: with no one to greet, the app opens as on skip.
            hideLoading();
            skip.performClick();
        } else {
            String longitude = AppUtils.getLongitude(getApplicationContext());
            String latitude = AppUtils.getLatitude(getApplicationContext());
            // Drops the trailing comma, so "a,c," is sent as "a,c". ids is non-empty here, so the
            // substring stays in range.
            UserSubmitter.getInstance().submitGreetings(longitude, latitude, uuid, ids.substring(0, ids.length() - 1), new IResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    if (null != response) {
                        try {
                            int flag = response.getInt("flag");
                            switch (flag) {
                                case 1:
                                    // Unlike skip and the back key, this intent carries no from
                                    // extra.
                                    startActivity(new Intent(SelectOneActivity.this, MainLoveActivity.class));
                                    finish();
                                    break;
                                case 2:
                                    // Only the raw error code is shown, and the user stays on this
                                    // screen and can submit again.
                                    int code = response.getInt("error_code");
                                    Toast.makeText(SelectOneActivity.this, "" + code, Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Also runs for a null response and after a parse error, so the dialog is
                    // closed once any reply arrives.
                    hideLoading();
                }

                @Override
                public void onError(VolleyError error) {
                    hideLoading();
                    NewToast.makeText(SelectOneActivity.this, R.drawable.fail, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed, since a dialog left
        // attached to a destroyed activity leaks its window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainLoveActivity with an empty from and closes this screen, whatever from
        // started it. Other keys keep their usual handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (from.equals("login")) {
                    Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent);
                    finish();
                }
                // Returning true consumes the key, so the default back action does not also run.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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
