/*
 * Robolectric tests that run BasicInfoActivity, the profile editing screen, against a stub server.
 * The first open() starts the server and signs a user in. Later opens in the same test reuse that
 * server, so a reopened screen reads back what an earlier save stored. Small helpers drive the
 * screen: popups are found by comparing the latest popup before and after a click, popup lists are
 * picked from, spinners are chosen, fields are typed into, and saving returns the toast it
 * produced. The tests cover the loaded profile, a save followed by a reopen, the order of the save
 * checks, the coin reward, and greeting the suggested users.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.StubBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.RemoteDataSource;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs uuid in and opens the screen as Android would. */
    private BasicInfoActivity open(String uuid, String nickname) throws Exception {
        // Only the first call in a test starts the server and signs in, so uuid counts only then
        // and later calls stay on the same user and stored data.
        if (server == null) {
            server = StubBackend.start(uuid);
        }
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        // The name field showing the expected nickname is the sign that the profile response has
        // been applied.
        StubBackend.waitUntil(() -> text(activity, R.id.basic_name).equals(nickname));
        // The city list of my province loads in the background; a tap on the city opens it then.
        PopupWindow[] cities = new PopupWindow[1];
        // The lambda cannot assign a local, so the popup is kept in a one-element array. The tap
        // is repeated until the city list has loaded and a popup opens.
        StubBackend.waitUntil(() -> (cities[0] = tap(activity, R.id.basic_c)) != null);
        // Closed so the test starts with no popup showing.
        cities[0].dismiss();
        return activity;
    }

    private static String text(BasicInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object selected(BasicInfoActivity activity, int id) {
        return ((Spinner) activity.findViewById(id)).getSelectedItem();
    }

    /** Taps the field and returns the popup it opened, or null. */
    private static PopupWindow tap(BasicInfoActivity activity, int id) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        activity.findViewById(id).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // If the click opened nothing, the latest popup is still the same object as before, and
        // that case returns null.
        return popup == before ? null : popup;
    }

    private static void pick(BasicInfoActivity activity, int id, int position) {
        // The field must open a popup here. tap returns null otherwise, and this line would throw.
        ListView list = tap(activity, id).getContentView().findViewById(R.id.list);
        // No row view is passed; the position is used as both the position and the id.
        list.performItemClick(null, position, position);
    }

    private static void choose(BasicInfoActivity activity, int id, int position) throws Exception {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // The condition is true at once, so this idles the main looper a single time, which lets
        // the spinner's selection listener run.
        StubBackend.waitUntil(() -> true);
    }

    private static void type(BasicInfoActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String commit(BasicInfoActivity activity) throws Exception {
        // Clears the old toast so the wait below waits for the toast from this click.
        ShadowToast.reset();
        activity.findViewById(R.id.basic_commit).performClick();
        StubBackend.waitUntil(() -> StubBackend.toastText() != null);
        return StubBackend.toastText();
    }

    @Test
    public void opensWithMyProfileAndMyProvincesCities() throws Exception {
        BasicInfoActivity activity = open("1004", "王磊");
        assertEquals("1004", text(activity, R.id.account_tv));
        assertEquals("广东 深圳 1996-11-25 181cm 眼睛", text(activity, R.id.basic_p) + " " + text(activity, R.id.basic_c)
                + " " + text(activity, R.id.basic_year) + "-" + text(activity, R.id.basic_month) + "-"
                + text(activity, R.id.basic_day) + " " + text(activity, R.id.basic_height) + " " + text(activity, R.id.basic_ml));
        assertEquals("本科 公务员 20000元以上 与父母同住 男 未婚", selected(activity, R.id.basic_degree) + " "
                + selected(activity, R.id.basic_work) + " " + selected(activity, R.id.basic_money) + " "
                + selected(activity, R.id.basic_house) + " " + selected(activity, R.id.basic_sex) + " "
                + selected(activity, R.id.basic_marry));
        assertEquals("13502871164 lei_wang96 52094417 40873312 wanglei1125@163.com", text(activity, R.id.phone_et)
                + " " + text(activity, R.id.wx_et) + " " + text(activity, R.id.mm_et) + " "
                + text(activity, R.id.qq_et) + " " + text(activity, R.id.email_et));
        assertTrue(((CheckBox) activity.findViewById(R.id.ch)).isChecked());
        // The city popup lists the five cities of 1004's province, and index 1 is the city shown
        // on load.
        ListView list = tap(activity, R.id.basic_c).getContentView().findViewById(R.id.list);
        assertEquals(5, list.getCount());
        assertEquals("深圳", list.getItemAtPosition(1));
    }

    @Test
    public void pickedValuesAreSavedAndShownOnReopen() throws Exception {
        BasicInfoActivity activity = open("1001", "晓雨");
        type(activity, R.id.basic_name, "小雨");
        // Picking a province clears the chosen city, so a city has to be picked again after it.
        pick(activity, R.id.basic_p, 10);
        assertEquals("", text(activity, R.id.basic_c));
        pick(activity, R.id.basic_c, 1);
        // Positions count from zero. Month position 2 shows "03", day 30 shows "31" and height 15
        // shows "165cm" in the assertion below.
        pick(activity, R.id.basic_year, 30);
        pick(activity, R.id.basic_month, 2);
        pick(activity, R.id.basic_day, 30);
        pick(activity, R.id.basic_height, 15);
        pick(activity, R.id.basic_ml, 3);
        assertEquals("江苏 苏州 1990-03-31 165cm 眼睛", text(activity, R.id.basic_p) + " " + text(activity, R.id.basic_c)
                + " " + text(activity, R.id.basic_year) + "-" + text(activity, R.id.basic_month) + "-"
                + text(activity, R.id.basic_day) + " " + text(activity, R.id.basic_height) + " " + text(activity, R.id.basic_ml));
        choose(activity, R.id.basic_degree, 5);
        choose(activity, R.id.basic_work, 2);
        choose(activity, R.id.basic_money, 4);
        choose(activity, R.id.basic_house, 1);
        choose(activity, R.id.basic_sex, 1);
        choose(activity, R.id.basic_marry, 2);
        // Clearing QQ and unchecking the box shows that empty and false values are saved too, as
        // checked after the reopen.
        type(activity, R.id.qq_et, "");
        ((CheckBox) activity.findViewById(R.id.ch)).setChecked(false);
        assertEquals("保存成功", commit(activity));

        // Reuses the running server, so the screen shows the saved profile, including the new
        // nickname.
        BasicInfoActivity again = open("1001", "小雨");
        assertEquals("江苏 苏州 1990-03-31 165cm 眼睛", text(again, R.id.basic_p) + " " + text(again, R.id.basic_c)
                + " " + text(again, R.id.basic_year) + "-" + text(again, R.id.basic_month) + "-"
                + text(again, R.id.basic_day) + " " + text(again, R.id.basic_height) + " " + text(again, R.id.basic_ml));
        assertEquals("硕士 公务员 10000-20000元 已购房 男 离异", selected(again, R.id.basic_degree) + " "
                + selected(again, R.id.basic_work) + " " + selected(again, R.id.basic_money) + " "
                + selected(again, R.id.basic_house) + " " + selected(again, R.id.basic_sex) + " "
                + selected(again, R.id.basic_marry));
        assertEquals("", text(again, R.id.qq_et));
        assertFalse(((CheckBox) again.findViewById(R.id.ch)).isChecked());
        JSONObject saved = RemoteDataSource.call("user/get", "uuid", "1001", "tuid", "1001").getJSONObject("bean");
        // Checks the stored ids as well as the labels: province pick 10 and city pick 1 were saved
        // as 32 and 3202.
        assertEquals("32 3202", saved.getString("provinceid") + " " + saved.getString("cityid"));
    }

    @Test
    public void saveStopsAtTheFirstFailedCheckAndShowsRefusalsAndFailures() throws Exception {
        BasicInfoActivity activity = open("1001", "晓雨");
        type(activity, R.id.basic_name, "");
        // Each save fixes the field that failed before, so every toast names only the first
        // failing check in order.
        assertEquals("昵称不能为空", commit(activity));
        // Eight characters, one over the limit of seven named in the toast.
        type(activity, R.id.basic_name, "一二三四五六七八");
        assertEquals("昵称长度不能多于7个字符", commit(activity));
        type(activity, R.id.basic_name, "小雨");
        type(activity, R.id.phone_et, "1381102");
        assertEquals("手机号码格式有误", commit(activity));
        type(activity, R.id.phone_et, "");
        type(activity, R.id.email_et, "xiaoyu98@");
        assertEquals("email格式有误", commit(activity));
        type(activity, R.id.email_et, "");
        // This is user 1004's nickname, so the server refuses it as already in use.
        type(activity, R.id.basic_name, "王磊");
        assertEquals("昵称已被使用", commit(activity));
        // With the server stopped, the save request fails and the fixed network message is shown.
        server.stop();
        type(activity, R.id.basic_name, "小雨");
        assertEquals("网络异常，稍后重试", commit(activity));
    }

    @Test
    public void saveRewardsCoinsThenGreetsTheEightSuggestedUsers() throws Exception {
        BasicInfoActivity activity = open("1004", "王磊");
        // User 1004's first save earns coins, so the reward dialog opens before the suggestions.
        assertEquals("保存成功", commit(activity));
        Dialog coin = ShadowDialog.getLatestDialog();
        assertEquals("完善资料奖励20金币", ((TextView) coin.findViewById(R.id.coin_tv)).getText().toString());
        coin.findViewById(R.id.dialog_ok).performClick();
        assertFalse(coin.isShowing());
        // The suggestions dialog opens only after the coin dialog is dismissed and the candidates
        // have loaded.
        StubBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog candidates = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为你推荐了8位新朋友，一起打个招呼吧", ((TextView) candidates.findViewById(R.id.dec)).getText().toString());
        assertEquals("何静 陈浩然 24岁 160cm", ((TextView) candidates.findViewById(R.id.select_name5)).getText() + " "
                + ((TextView) candidates.findViewById(R.id.select_name6)).getText() + " "
                + ((TextView) candidates.findViewById(R.id.select_age2)).getText() + " "
                + ((TextView) candidates.findViewById(R.id.select_height2)).getText());
        ShadowToast.reset();
        // The positive button greets the suggested users; the attention list checked below must
        // then hold 1009 and 1002.
        candidates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.waitUntil(() -> StubBackend.toastText() != null);
        assertEquals("打招呼成功", StubBackend.toastText());
        String rows = RemoteDataSource.call("attention/list", "uuid", "1004").getJSONArray("array").toString();
        assertTrue(rows.contains("\"uid\":\"1009\"") && rows.contains("\"uid\":\"1002\""));

        // A second save earns nothing: the suggestions come straight away and can be cancelled.
        ShadowAlertDialog.reset();
        assertEquals("保存成功", commit(activity));
        StubBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(again.findViewById(R.id.select_iv8));
        // Cancelling closes the dialog; the wait covers a dismissal that is handled on the main
        // looper.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StubBackend.waitUntil(() -> !again.isShowing());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        BasicInfoActivity activity = open("1001", "晓雨");
        // The title bar's back view finishes the activity.
        activity.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(activity.isFinishing());
    }
}
