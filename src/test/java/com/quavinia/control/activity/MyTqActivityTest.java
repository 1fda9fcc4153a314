/*
 * Starts the privileges screen under Robolectric against a stub server signed in as 1001. It
 * checks the three privilege rows and the toast on a tap, then the empty, refused and
 * network-failure messages, and back navigation. Each check polls with StubBackend.waitUntil,
 * because the list and the toasts arrive only after requests finish on worker threads.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.apputil.R;
import com.quavinia.control.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignIn;
import stubserver.StubServer;

/** My privileges, started directly as Android would (1001 is VIP, 1002 is not). */
@RunWith(RobolectricTestRunner.class)
public class MyTqActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMyPrivilegesAndTapShowsDescription() throws Exception {
        MyTqActivity activity = Robolectric.buildActivity(MyTqActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.tq_contain);
        // Rows are added only after the request returns, so the test waits for all three.
        StubBackend.waitUntil(() -> rows.getChildCount() == 3);
        // shownTexts gives each row's title and then its description, one per line.
        assertEquals("无限畅聊\n不限次数给任何人发私信\n查看访客\n看看谁最近访问过你的资料\n尊贵标识\n资料页与列表中显示会员标识\n",
                StubBackend.shownTexts(rows));
        // Tapping the second row toasts that row's description.
        rows.getChildAt(1).performClick();
        assertEquals("看看谁最近访问过你的资料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsNoneRefusalOrFailure() throws Exception {
        // The three cases run in order on fresh screens. 1002 has no privileges, 9999 is unknown
        // to the server, and the stopped server gives the network failure. Each case waits on the
        // latest toast.
        SignIn.as(RuntimeEnvironment.getApplication(), "1002");
        Robolectric.buildActivity(MyTqActivity.class).setup();
        StubBackend.waitUntil(() -> "暂无我的特权信息".equals(StubBackend.toastText()));
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        Robolectric.buildActivity(MyTqActivity.class).setup();
        StubBackend.waitUntil(() -> "用户不存在".equals(StubBackend.toastText()));
        server.stop();
        Robolectric.buildActivity(MyTqActivity.class).setup();
        StubBackend.waitUntil(() -> "网络异常，获取特权信息失败".equals(StubBackend.toastText()));
    }

    @Test
    public void backClosesTheScreen() {
        // No wait is needed before tapping back, because back closes the screen whether or not the
        // list has loaded.
        MyTqActivity activity = Robolectric.buildActivity(MyTqActivity.class).setup().get();
        activity.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(activity.isFinishing());
    }
}
