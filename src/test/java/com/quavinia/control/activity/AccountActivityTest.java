/*
 * Robolectric tests that run AccountActivity against a stub server. Each test starts a fresh
 * server and signs user 1001 in during setUp, then stops the server in tearDown. open() builds the
 * screen, and loaded() idles the main looper until the VIP offer list has rows, which shows the
 * account response has been handled. The tests cover the balance, the records list, the banners
 * that turn on their own, the refusal and failure toasts, both VIP purchase paths, and the back
 * key shutting down the banner scheduler.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.StubBackend;
import com.quavinia.control.base.MyLoveApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.RemoteDataSource;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Points ServerConfig at the new server's ports and signs 1001 in; tests that need another
        // user call SignIn.as again after this.
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ActivityController<AccountActivity> open() {
        // The "from" extra of "5" comes back as the first field of the pay intent checked in
        // otherVipOfferOpensMyPayWhichIsNotCompleted.
        return Robolectric.buildActivity(AccountActivity.class, new Intent().putExtra("from", "5")).setup();
    }

    private static AccountActivity loaded() throws InterruptedException {
        AccountActivity activity = open().get();
        // Offer rows appear only after the response is handled on the main looper, so this also
        // waits for the balance and the records.
        StubBackend.waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.account_vip_list)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void showsBalanceRecordsBannersAndVipOffers() throws Exception {
        AccountActivity activity = loaded();

        assertEquals("128", ((TextView) activity.findViewById(R.id.account_balance)).getText().toString());
        ListView records = (ListView) activity.findViewById(R.id.account_records);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(2, records.getAdapter().getCount());
        assertTrue(StubBackend.shownTexts(activity.getWindow().getDecorView())
                .contains("VIP会员1个月\n无限畅聊，查看访客\n30元\nVIP会员3个月"));
        assertEquals(2, activity.bannerPager.getAdapter().getCount());
        // The pager has to reach item 1 with no input, which shows the banner scheduler is moving
        // it.
        StubBackend.waitUntil(() -> activity.bannerPager.getCurrentItem() == 1);
    }

    @Test
    public void refusalShowsServerTextAndFailureFixedText() throws Exception {
        // Replaces the 1001 sign-in from setUp, so the server refuses the request and the toast
        // shows the server's own text.
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        open();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", StubBackend.toastText());

        server.stop();
        // Without this reset the wait below would return at once on the refusal toast left from
        // the first open.
        ShadowToast.reset();
        open();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取账户信息失败，请稍后重试", StubBackend.toastText());
    }

    @Test
    public void noRecordsAreHiddenAndDirectVipPayIsNotCompleted() throws Exception {
        // User 1002 has a balance of 40 and no records, so the records list is expected to be GONE
        // rather than empty.
        SignIn.as(RuntimeEnvironment.getApplication(), "1002");
        AccountActivity activity = loaded();
        assertEquals("40", ((TextView) activity.findViewById(R.id.account_balance)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.account_records).getVisibility());

        ((LinearLayout) activity.findViewById(R.id.account_vip_list)).getChildAt(0).performClick();
        assertEquals("支付未完成", StubBackend.toastText());
        // Asks the server directly, to show that the direct payment left the vip field at "0".
        assertEquals("0", RemoteDataSource.call("user/get", "uuid", "1002", "tuid", "1002")
                .getJSONObject("bean").getString("vip"));
    }

    @Test
    public void otherVipOfferOpensMyPayWhichIsNotCompleted() throws Exception {
        AccountActivity activity = loaded();
        ((LinearLayout) activity.findViewById(R.id.account_vip_list)).getChildAt(1).performClick();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPayActivity.class.getName(), pay.getComponent().getClassName());
        // Joins the six extras with spaces so that a single assertion covers all of them.
        assertEquals("5 3 3 78 vip VIP会员", pay.getStringExtra("from") + " " + pay.getStringExtra("time") + " "
                + pay.getStringExtra("type") + " " + pay.getStringExtra("money") + " " + pay.getStringExtra("pic")
                + " " + pay.getStringExtra("typename"));
        // Only the end of the log buffer is checked, because the click appends its entry last.
        assertTrue(MyLoveApplication.logBuffer.toString().endsWith("letters3@13811020451#"));

        MyPayActivity payActivity = Robolectric.buildActivity(MyPayActivity.class, pay).setup().get();
        assertTrue(StubBackend.shownTexts(payActivity.getWindow().getDecorView())
                .contains("VIP会员\n时长：3个月\n金额：78元"));
        payActivity.findViewById(R.id.pay_commit).performClick();
        assertEquals("支付未完成", StubBackend.toastText());
    }

    @Test
    public void backClosesThePageAndStopsTheBanners() throws Exception {
        ActivityController<AccountActivity> controller = open();
        AccountActivity activity = controller.get();
        // bannerScheduler is null until the banners load, and the shutdown check below would fail
        // on it.
        StubBackend.waitUntil(() -> activity.bannerScheduler != null);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the activity's teardown can shut the scheduler down.
        controller.pause().stop().destroy();
        assertTrue(activity.bannerScheduler.isShutdown());
    }
}
