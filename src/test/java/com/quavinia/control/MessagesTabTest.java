/*
 * Robolectric tests for the messages tab, reached through the launcher with a "from" of "info",
 * and for the follower and blacklist screens its header opens. They check row content and styling,
 * the loading dialog, refusal and failure toasts, and swipe-to-delete against the follow list held
 * by the stub server. uidsOnServer reads that list back so a test can confirm what the server now
 * holds. swipeDelete sends a synthetic left drag and taps the revealed delete item to get its
 * confirmation dialog. nextStarted looks for a start on the tab first and then on its parent
 * launcher.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.activity.AttentionMeActivity;
import com.quavinia.control.activity.BlackInfoActivity;
import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatLoveActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.base.MainLoveActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.RemoteDataSource;

/** The messages tab (signed in as 1001) and the follower and blacklist screens of its header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesTabTest {

    /**
     * The expected list text: the system row with a blank second line, then five users; the last
     * two rows have no signature line.
     */
    private static final String ROWS = "系统消息\n \n"
            + "王磊\n深圳 南山区\n28岁/181cm\n希望找一个温柔善良的你\n"
            + "陈浩然\n北京 海淀区\n29岁/178cm\n程序员一枚，喜欢跑步和摄影\n"
            + "刘思琪\n成都 武侯区\n24岁/160cm\n爱吃火锅的小姑娘\n"
            + "林子轩\n上海 浦东新区\n31岁/175cm\n"
            + "赵一鸣\n杭州 西湖区\n33岁/172cm\n";

    private StubServer server;
    private MainLoveActivity main;
    /**
     * The embedded activity behind the "info" tab, whose starts nextStarted checks first.
     */
    private Activity tab;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView openTab() {
        // With "from" set to "info" the launcher makes the messages tab current, so its activity
        // exists and can be fetched by tag.
        main = Robolectric.buildActivity(MainLoveActivity.class, new Intent().putExtra("from", "info"))
                .setup().get();
        tab = main.getLocalActivityManager().getActivity("info");
        return (ListView) tab.findViewById(R.id.info_list);
    }

    private ListView openLoadedTab() throws Exception {
        ListView list = openTab();
        // Six rows are the system row plus the five users in ROWS.
        StubBackend.waitUntil(() -> list.getChildCount() == 6);
        return list;
    }

    /** Swipes the row left and taps its delete item; the dialog that opens. */
    private Dialog swipeDelete(ListView list, int position) {
        View row = list.getChildAt(position);
        // The drag starts 20 px inside the row's right edge, at its vertical middle.
        float x = row.getWidth() - 20;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves 60 px left and then 300 px left in total before lifting, a swipe meant
        // to reveal the row's delete item.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 300, y, 0));
        ((ViewGroup) row).getChildAt(1).performClick();
        // The dialog returned is the delete confirmation that the click opened.
        return ShadowDialog.getLatestDialog();
    }

    private static String uidsOnServer() throws Exception {
        // Asks the stub server directly for 1001's follow list, bypassing the screen.
        JSONArray rows = RemoteDataSource.call("attention/list", "uuid", "1001").getJSONArray("array");
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            uids.append(rows.getJSONObject(i).getString("uid")).append(' ');
        }
        // Uids are joined in server order, each followed by a space, e.g. "0 1004 1002 1006 1005
        // ".
        return uids.toString();
    }

    private Intent nextStarted() {
        Intent intent = shadowOf(tab).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so each start is read only once, from
        // whichever activity made it.
        return intent != null ? intent : shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabShowsMyRowsWhileLoadingIndicatorComesAndGoes() throws Exception {
        ListView list = openLoadedTab();
        assertEquals(ROWS, StubBackend.shownTexts(list));
        // The latest dialog is the loading indicator: it was shown during the fetch and is hidden
        // once the rows arrive.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        assertFalse(loading.isShowing());
        View love = list.getChildAt(1);
        View offline = list.getChildAt(4);
        // Row 1 gets the chat_color background, a dark name and no vip mark, while row 4 has an
        // orange name and a visible vip mark.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.chat_color),
                ((ColorDrawable) love.findViewById(R.id.rel).getBackground()).getColor());
        assertEquals(0xff2f2f2f, ((TextView) love.findViewById(R.id.name)).getCurrentTextColor());
        assertEquals(View.GONE, love.findViewById(R.id.vip).getVisibility());
        assertEquals(0xffff6c00, ((TextView) offline.findViewById(R.id.name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.vip).getVisibility());
    }

    @Test
    public void refusalAndFailureShowTheirTexts() throws Exception {
        // The stub refuses 9999, and both the tab and the blacklist screen are expected to show
        // the refusal text.
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        openTab();
        StubBackend.waitUntil(() -> "用户不存在".equals(StubBackend.toastText()));
        // Cleared so the second wait needs a new toast from the blacklist screen.
        ShadowToast.reset();
        Robolectric.buildActivity(BlackInfoActivity.class).setup();
        StubBackend.waitUntil(() -> "用户不存在".equals(StubBackend.toastText()));
        server.stop();
        ListView list = openTab();
        StubBackend.waitUntil(() -> "获取数据失败，请稍后重试".equals(StubBackend.toastText()));
        // After a failed fetch the list holds no rows at all.
        assertEquals(0, list.getCount());
    }

    @Test
    public void swipeDeleteCancelsTheFollowOnTheServer() throws Exception {
        ListView list = openLoadedTab();
        // Row 4 is 林子轩, uid 1003.
        Dialog dialog = swipeDelete(list, 4);
        assertEquals("您将取消对Ta的关注\n取消\n确定\n", StubBackend.shownTexts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.dialog_ok).performClick();
        StubBackend.waitUntil(() -> "删除成功".equals(StubBackend.toastText()));
        assertFalse(dialog.isShowing());
        // Only that row goes, and the others keep their order.
        assertEquals(ROWS.replace("林子轩\n上海 浦东新区\n31岁/175cm\n", ""), StubBackend.shownTexts(list));
        // 1003 is gone from the server's list, and the other uids keep their order.
        assertEquals("0 1004 1002 1006 1005 ", uidsOnServer());
    }

    @Test
    public void dialogCancelOnlyClosesAndARefusedDeleteKeepsTheServerList() throws Exception {
        ListView list = openLoadedTab();
        String before = uidsOnServer();
        Dialog dialog = swipeDelete(list, 1);
        // Cancel only closes the dialog and sends nothing.
        dialog.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(dialog.isShowing());
        // Dialogs shown so far, counted before the next delete.
        int shown = ShadowDialog.getShownDialogs().size();
        // 1004 has a conversation with 1001 but is not followed: the server refuses.
        swipeDelete(list, 1).findViewById(R.id.dialog_ok).performClick();
        // The first dialog ever shown is the tab's loading indicator.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        // Waits for at least two more shown dialogs, the confirmation and one more, and for the
        // loading dialog to be hidden again, which marks the refused request as finished.
        StubBackend.waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown + 1 && !loading.isShowing());
        assertEquals(before, uidsOnServer());
        assertFalse("删除成功".equals(StubBackend.toastText()));
        // After the refusal the rows are unchanged, so row 2 is still 陈浩然, uid 1002.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("1002", nextStarted().getStringExtra("tuid"));
    }

    @Test
    public void tappingARowOpensItsChatScreen() throws Exception {
        ListView list = openLoadedTab();
        // Rows 0 to 2 open three different chat screens: the system notices, row 1's screen and
        // row 2's screen.
        Class<?>[] screens = {ChatNoticeActivity.class, ChatLoveActivity.class, ChatActivity.class};
        String[] uids = {"0", "1004", "1002"};
        String[] names = {"系统消息", "王磊", "陈浩然"};
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(uids[i], intent.getStringExtra("tuid"));
            // Each row passes an empty "from" and the row's display name.
            assertEquals("", intent.getStringExtra("from"));
            assertEquals(names[i], intent.getStringExtra("name"));
        }
    }

    @Test
    public void headerOpensFollowersAndBlacklist() throws Exception {
        openLoadedTab();
        tab.findViewById(R.id.attention_item).performClick();
        Intent intent = nextStarted();
        assertEquals(AttentionMeActivity.class.getName(), intent.getComponent().getClassName());
        Activity followers = Robolectric.buildActivity(AttentionMeActivity.class, intent).setup().get();
        ListView list = (ListView) followers.findViewById(R.id.user_list);
        // The follower list is complete at three rows.
        StubBackend.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("返回\n谁关注了我\n陈浩然\n北京 北京\n29岁\n178cm\n北京\n未婚\n林子轩\n上海 上海\n31岁\n175cm\n上海\n未婚\n"
                + "王磊\n广东 深圳\n28岁\n181cm\n深圳\n未婚\n", StubBackend.shownTexts(followers.getWindow().getDecorView()));
        // Row 2 is 王磊, uid 1004.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent detail = shadowOf(followers).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("tuid"));
        assertEquals("", detail.getStringExtra("from"));
        followers.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(followers.isFinishing());

        // The tab is still live after the follower screen was finished, so its header can be
        // tapped again.
        tab.findViewById(R.id.black_item).performClick();
        intent = nextStarted();
        assertEquals(BlackInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity blacklist = Robolectric.buildActivity(BlackInfoActivity.class, intent).setup().get();
        ListView blacks = (ListView) blacklist.findViewById(R.id.user_list);
        StubBackend.waitUntil(() -> blacks.getChildCount() == 1);
        assertEquals("返回\n黑名单\n张伟\n湖北 武汉\n35岁\n176cm\n武汉\n丧偶\n",
                StubBackend.shownTexts(blacklist.getWindow().getDecorView()));
        blacks.performItemClick(blacks.getChildAt(0), 0, 0);
        // The only blacklisted user, 张伟, opens as uid 1007.
        assertEquals("1007", shadowOf(blacklist).getNextStartedActivity().getStringExtra("tuid"));
    }
}
