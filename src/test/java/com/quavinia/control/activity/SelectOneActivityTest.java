package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.StubBackend;
import com.quavinia.control.base.MainLoveActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.RemoteDataSource;

@RunWith(RobolectricTestRunner.class)
public class SelectOneActivityTest {

    private static final int[] SLOTS = {R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6};

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SelectOneActivity open(String from) throws InterruptedException {
        SelectOneActivity activity = Robolectric.buildActivity(SelectOneActivity.class,
                new Intent().putExtra("from", from)).setup().get();
        StubBackend.waitUntil(() -> activity.ids != null);
        return activity;
    }

    /** The type of uuid's messages-tab row for 1001, "" if it has none. */
    private static String rowTypeFor1001(String uuid) throws Exception {
        JSONArray rows = RemoteDataSource.call("attention/list", "uuid", uuid).getJSONArray("array");
        for (int i = 0; i < rows.length(); i++) {
            if ("1001".equals(rows.getJSONObject(i).getString("uid"))) {
                return rows.getJSONObject(i).getString("type");
            }
        }
        return "";
    }

    @Test
    public void showsSuggestedUsersNearMeAllSelected() throws Exception {
        SelectOneActivity activity = open("rigst");

        for (int i = 0; i < 6; i++) {
            assertEquals(i < 5 ? View.VISIBLE : View.GONE, activity.findViewById(SLOTS[i]).getVisibility());
        }
        assertEquals("1002,1003,1004,1005,1007,", activity.ids);
        assertEquals("系统为你精选一批用户，赶紧打个招呼吧~",
                ((TextView) activity.findViewById(R.id.dec)).getText().toString());
    }

    @Test
    public void unknownUserGetsNoSuggestions() throws Exception {
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        SelectOneActivity activity = Robolectric.buildActivity(SelectOneActivity.class,
                new Intent().putExtra("from", "rigst")).setup().get();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("暂时没有用户个人信息101", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rel1).getVisibility());
    }

    @Test
    public void greetsTheSelectedUsersAndEntersTheApp() throws Exception {
        SelectOneActivity activity = open("login");
        assertEquals("系统根据您的兴趣爱好精选一批用户\n赶紧打个招呼吧~",
                ((TextView) activity.findViewById(R.id.dec)).getText().toString());

        activity.findViewById(R.id.rel2).performClick();
        assertEquals(R.drawable.weixuanze,
                shadowOf(((ImageView) activity.findViewById(R.id.iv2_)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.commit).performClick();
        StubBackend.waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainLoveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", rowTypeFor1001("1005"));
        assertEquals("1", rowTypeFor1001("1003"));
    }

    @Test
    public void commitWithNobodyToGreetEntersTheAppAndOfflineCommitClosesItsDialog() throws Exception {
        SelectOneActivity activity = open("rigst");
        for (int i = 0; i < 5; i++) {
            activity.findViewById(SLOTS[i]).performClick();
        }
        activity.findViewById(R.id.commit).performClick();
        assertEquals(MainLoveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", rowTypeFor1001("1005"));

        server.stop();
        SelectOneActivity failed = Robolectric.buildActivity(SelectOneActivity.class,
                new Intent().putExtra("from", "rigst")).setup().get();
        StubBackend.waitUntil(() -> "网络异常，稍后重试".equals(StubBackend.toastText()));
        failed.findViewById(R.id.commit).performClick();
        assertTrue(failed.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SelectOneActivity offline = Robolectric.buildActivity(SelectOneActivity.class,
                new Intent().putExtra("from", "rigst")).setup().get();
        offline.findViewById(R.id.commit).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(offline.isFinishing());
    }

    @Test
    public void skipAndBackEnterTheAppWithoutGreeting() throws Exception {
        SelectOneActivity skipped = open("rigst");
        skipped.findViewById(R.id.login_tv).performClick();
        Intent next = shadowOf(skipped).getNextStartedActivity();
        assertEquals(MainLoveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));

        SelectOneActivity backed = open("rigst");
        backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        next = shadowOf(backed).getNextStartedActivity();
        assertEquals(MainLoveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertTrue(backed.isFinishing());
        assertEquals("", rowTypeFor1001("1005"));
    }
}
