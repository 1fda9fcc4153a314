/*
 * Robolectric tests drive the system-notice screen for user 1001 against a stub server that each
 * test starts and stops. They check that stored notices show before notices fetched from the
 * server, and that a refusal or a network failure each raises a toast. They also check that every
 * link on the screen starts the expected screen. openNotices builds and sets up the screen and
 * keeps its controller so tearDown can destroy it. The two follow helpers click a view, check the
 * target class of the started intent and build that target from the intent, so screens can be
 * chained.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.apputil.R;
import com.quavinia.control.activity.ChangePwdActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.HelpActivity;
import com.quavinia.control.activity.NewInfoActivity;
import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.base.MainLoveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ChatDao;
import unnamed.ChatMessage;

/** The system notices of 1001 and the screens they link to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ChatNoticeActivityTest {

    /**
     * Started for user 1001 before each test; the refusal test stops it early to force a network
     * failure.
     */
    private StubServer server;
    /**
     * tearDown destroys this unconditionally, so every test must call openNotices before it ends.
     */
    private ActivityController<ChatNoticeActivity> controller;
    private ChatNoticeActivity notice;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void openNotices(String signedIn) throws Exception {
        // The intent comes from StubBackend.rowIntent with 0 and the signed-in user id; setup()
        // runs the screen through create, start and resume.
        controller = Robolectric.buildActivity(ChatNoticeActivity.class, StubBackend.rowIntent(0, signedIn)).setup();
        notice = controller.get();
    }

    private String shown() {
        // The texts shown by the notice list, as StubBackend.shownTexts joins them.
        return StubBackend.shownTexts(notice.findViewById(R.id.notice_list));
    }

    /**
     * Shortcut for the common case where the clicked view belongs to the screen it starts from.
     */
    private <T extends Activity> T follow(Activity from, int viewId, Class<T> screen) {
        return follow(from.findViewById(viewId), from, screen);
    }

    private <T extends Activity> T follow(android.view.View view, Activity from, Class<T> screen) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each follow sees only the start
        // caused by its own click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started screen is built from the very intent the click produced, so it sees the same
        // extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsStoredThenNewNoticesFromTheServer() throws Exception {
        ChatMessage old = new ChatMessage();
        old.setUserId("1001");
        old.setFriendId("0");
        old.setContent("旧通知");
        // Seeds one saved notice with friend id "0", which the screen should show before anything
        // from the server.
        new ChatDao(RuntimeEnvironment.getApplication()).save(old);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mylove", 0);
        // The last-read time under key "1001_0" is set before both server notices, so both are
        // expected to count as new.
        prefs.edit().putString("1001_0", "2024-05-09 00:00:00").commit();
        openNotices("1001");
        // The newest server notice is the last text to appear, so waiting for it means the fetch
        // has finished.
        StubBackend.waitUntil(() -> shown().contains("王磊关注了你"));
        // Order is stored notice first, then server notices from oldest to newest; each server
        // notice follows its own time line, and the stored one has none.
        assertEquals("旧通知\n2024-05-10 19:50:33\n陈浩然送给你一朵玫瑰\n2024-05-11 20:58:12\n王磊关注了你\n", shown());
        // 1 stored plus 2 fetched gives 3, so the fetched notices are saved to the chat history as
        // well as shown.
        assertEquals(3, new ChatDao(notice).loadHistory("1001", "0").size());
        // The "yyyy-MM-dd HH:mm:ss" format sorts as text in time order, so compareTo > 0 means the
        // saved time is later than the newest notice.
        assertTrue(prefs.getString("1001_0", "").compareTo("2024-05-11 20:58:12") > 0);
    }

    @Test
    public void refusalAndFailureShowTheirToasts() throws Exception {
        // The stub refuses user 9999, and the screen is expected to show the server's refusal
        // text.
        openNotices("9999");
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", StubBackend.toastText());
        // Clearing the toasts makes the next wait need a fresh toast instead of the refusal.
        ShadowToast.reset();
        // No user action follows the stop, so the screen is expected to make another request of
        // its own and fail with the sms_error text.
        server.stop();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("sms_error", StubBackend.toastText());
    }

    @Test
    public void linksOpenTheirScreensAndCloseFinishes() throws Exception {
        openNotices("1001");
        // Parallel arrays: clicking links[i] should start screens[i].
        Class<?>[] screens = {HelpActivity.class, NewInfoActivity.class, ChangePwdActivity.class, MainLoveActivity.class};
        int[] links = {R.id.notice_help, R.id.notice_info, R.id.notice_pwd, R.id.notice_main};
        Intent intent = null;
        for (int i = 0; i < links.length; i++) {
            notice.findViewById(links[i]).performClick();
            intent = shadowOf(notice).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // None of the four links finish the notice screen.
            assertFalse(notice.isFinishing());
        }
        // After the loop, intent is the last one, to MainLoveActivity; its "from" of "info" makes
        // the launcher open on its messages tab.
        assertEquals("info", intent.getStringExtra("from"));
        notice.findViewById(R.id.titlebar_goback).performClick();
        // Only the title bar's back button finishes the screen.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void newNoticeListOpensWhatATappedNoticeLeadsTo() throws Exception {
        openNotices("1001");
        NewInfoActivity list = follow(notice, R.id.notice_info, NewInfoActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.new_info_list);
        // The new-notice list is complete once it has four rows.
        StubBackend.waitUntil(() -> rows.getChildCount() == 4);
        // Newest first here, the reverse of the order on the notice screen.
        assertTrue(StubBackend.shownTexts(rows).startsWith("2024-05-11 20:58:12\n王磊关注了你\n2024-05-10"));
        rows.getChildAt(0).performClick();
        // Row 0 starts nothing, while row 1 opens the profile of user 1002.
        assertNull(shadowOf(list).getNextStartedActivity());
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("tuid"));
    }

    @Test
    public void plainScreensShowTheirNameAndCloseByBack() throws Exception {
        openNotices("1001");
        NewInfoActivity list = follow(notice, R.id.notice_info, NewInfoActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.new_info_list);
        StubBackend.waitUntil(() -> rows.getChildCount() == 4);
        // Two screens come from links on the notice screen and the third comes from row 3 of the
        // new-notice list.
        Activity[] screens = {follow(notice, R.id.notice_help, HelpActivity.class),
            follow(notice, R.id.notice_pwd, ChangePwdActivity.class), follow(rows.getChildAt(3), list, PaidListingActivity.class)};
        // Each screen's text is its back label followed by its title, and nothing else.
        String[] titles = {"返回\n帮助\n", "返回\n修改密码\n", "返回\n付费推荐\n"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(titles[i], StubBackend.shownTexts(screens[i].getWindow().getDecorView()));
            screens[i].findViewById(R.id.titlebar_goback).performClick();
            assertTrue(screens[i].isFinishing());
        }
    }
}
