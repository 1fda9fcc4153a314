/*
 * Robolectric tests for the launcher's "mine" tab as user 1001. They check the profile, the
 * followed users, the recommendation slideshow and the gift and greeting screens the tab opens.
 * openMine builds the launcher and switches to the mine tab, which creates the tab's screen. It
 * keeps the controller so a test can pause and stop the whole launcher. toasts reads the text of
 * every toast shown so far, so tests can count repeats of one text across several screens.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.activity.HiSetActivity;
import com.quavinia.control.activity.MyGiftActivity;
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

import stubserver.SignIn;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private StubServer server;
    /**
     * Kept so recommendedUsersSlideOnAndStopWithTheScreen can pause and stop the launcher;
     * openMine replaces it on each call.
     */
    private ActivityController<MainLoveActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The launcher on the mine tab; returns the tab's screen. */
    private Activity openMine() {
        main = Robolectric.buildActivity(MainLoveActivity.class).setup();
        // The launcher opens on "search"; switching by tag creates the mine screen, which the next
        // line then fetches.
        main.get().getTabHost().setCurrentTabByTag("mine");
        return main.get().getLocalActivityManager().getActivity("mine");
    }

    private static String texts(Activity activity) {
        return StubBackend.shownTexts(activity.getWindow().getDecorView());
    }

    private static Intent nextStarted() {
        // Read from the application, so a start made by the tab screen or by its parent launcher
        // is found the same way.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so "a\na\n" split on "a\n" gives 3 pieces and
        // a count of 2; part is a regex, and the texts passed contain no special characters.
        return text.split(part, -1).length - 1;
    }

    /** The texts of the toasts shown so far, one a line. */
    private static String toasts() {
        StringBuilder out = new StringBuilder();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Reads the second child of each toast's view as its text, so this works only for
            // toasts whose view has that layout.
            ViewGroup view = (ViewGroup) toast.getView();
            out.append(((TextView) view.getChildAt(1)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void showsMyProfileAndTheUsersIFollow() throws Exception {
        Activity mine = openMine();
        // The last followed user to appear marks the end of the follow-list load.
        StubBackend.waitUntil(() -> texts(mine).contains("赵一鸣"));
        String shown = texts(mine);
        assertTrue(shown, shown.contains("晓雨\n26岁 163cm 北京"));
        assertTrue(shown, shown.contains("陈浩然  北京\n林子轩  上海\n赵一鸣  杭州"));
        // This text arrives later than the profile, so it gets its own wait.
        StubBackend.waitUntil(() -> texts(mine).contains("周末想去爬香山，有人一起吗"));
    }

    @Test
    public void myStatusZeroShowsAsNoStatus() throws Exception {
        // Signs in as 1003, whose status is expected to show as empty text.
        SignIn.as(RuntimeEnvironment.getApplication(), "1003");
        TextView status = (TextView) openMine().findViewById(R.id.mine_status);
        // The placeholder "-" lets the wait detect when loading overwrites the field.
        status.setText("-");
        StubBackend.waitUntil(() -> !status.getText().toString().equals("-"));
        assertEquals("", status.getText().toString());
    }

    @Test
    public void refusalShowsServerTextAndFailureFixedText() throws Exception {
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        main = Robolectric.buildActivity(MainLoveActivity.class).setup();
        // The search tab, which starts first, shows its own two refusals.
        StubBackend.waitUntil(() -> count(toasts(), "用户不存在\n") == 2);
        main.get().getTabHost().setCurrentTabByTag("mine");
        // Opening the mine tab adds two refusals of its own, for four in total.
        StubBackend.waitUntil(() -> count(toasts(), "用户不存在\n") == 4);
        server.stop();
        // A new launcher with the mine tab current; with the server gone, the tab shows the fixed
        // failure text twice.
        openMine();
        StubBackend.waitUntil(() -> count(toasts(), "获取信息失败，请稍后重试\n") == 2);
    }

    @Test
    public void recommendedUsersSlideOnAndStopWithTheScreen() throws Exception {
        Activity mine = openMine();
        TextView slide = (TextView) mine.findViewById(R.id.slide_name);
        // The first slide must be visible and show 王磊 before the test waits for the next one.
        StubBackend.waitUntil(() -> slide.isShown() && slide.getText().toString().equals("王磊  28岁  深圳"));
        StubBackend.waitUntil(() -> slide.getText().toString().equals("张伟  35岁  武汉"));
        // Pausing and stopping the launcher should stop the slideshow.
        main.pause().stop();
        String stopped = slide.getText().toString();
        // 3.5 s of wall time pass, and the text must be unchanged afterwards.
        long end = System.currentTimeMillis() + 3500;
        StubBackend.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(stopped, slide.getText().toString());
    }

    @Test
    public void tappingAFollowedUserOpensTheirProfile() throws Exception {
        Activity mine = openMine();
        ListView list = (ListView) mine.findViewById(R.id.mine_list);
        StubBackend.waitUntil(() -> list.getCount() == 3);
        // No row view is needed; position 1 is 林子轩, uid 1003.
        list.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1003", intent.getStringExtra("tuid"));
        assertEquals("", intent.getStringExtra("from"));
    }

    @Test
    public void myGiftsShowsReceivedAndHeldGifts() throws Exception {
        Activity mine = openMine();
        mine.findViewById(R.id.mine_gift).performClick();
        Intent intent = nextStarted();
        assertEquals(MyGiftActivity.class.getName(), intent.getComponent().getClassName());
        Activity gifts = Robolectric.buildActivity(MyGiftActivity.class, intent).setup().get();
        ListView received = (ListView) gifts.findViewById(R.id.gift_list);
        // Two received gifts, plus the held-gift section with its quantity label.
        StubBackend.waitUntil(() -> received.getChildCount() == 2 && texts(gifts).contains("数量："));
        String shown = texts(gifts);
        // Each received row shows the sender, the points earned, the time, the gift and its price,
        // newest first.
        assertTrue(shown, shown.contains("王磊\n获得15礼物积分\n2024-05-11 21:05:10\n玫瑰\n30爱币\n"
                + "陈浩然\n获得5礼物积分\n2024-05-10 19:50:33\n玫瑰\n10爱币\n"));
        // The held-gift entry: gift name, time, quantity label and a count of 4.
        assertTrue(shown, shown.contains("玫瑰\n2024-05-11 21:05:10\n数量：\n4\n"));
        // The face image of row 1, 陈浩然, opens his profile as uid 1002.
        received.getChildAt(1).findViewById(R.id.cv_face).performClick();
        Intent profile = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("tuid"));
        assertEquals("", profile.getStringExtra("from"));
    }

    @Test
    public void voiceGreetingOpensGreetingSetting() throws Exception {
        Activity mine = openMine();
        // Waits for the profile to load before tapping the greeting entry.
        StubBackend.waitUntil(() -> texts(mine).contains("晓雨"));
        mine.findViewById(R.id.mine_adly).performClick();
        Intent intent = nextStarted();
        assertEquals(HiSetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("tuid"));
        assertEquals("", intent.getStringExtra("from"));
        // The intent carries the signed-in user's own uid, 1001, and a "sex" extra of "2".
        assertEquals("2", intent.getStringExtra("sex"));
    }
}
