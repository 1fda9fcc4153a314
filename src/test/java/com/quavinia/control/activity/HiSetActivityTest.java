/*
 * Runs the greeting screen under Robolectric against a stub server that each test starts with 1001
 * signed in, and checks text greetings, voice recording, upload and playback, the VIP gate and
 * back navigation. The screen's requests finish on worker threads, so each test polls with
 * StubBackend.waitUntil, which idles the main looper between checks. In place of the recorder, the
 * test writes the recording file itself. tearDown stops the server, deletes that file and puts
 * StrictMode's VM policy back to LAX.
 */
package com.quavinia.control.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.ServerConfig;

/** The greeting screen on the stub server (1001 is VIP with a text greeting, 1002 neither). */
@RunWith(RobolectricTestRunner.class)
public class HiSetActivityTest {

    /**
     * The screen reads the voice greeting from this path, and the test writes VOICE here itself.
     * Every test shares this one file, so tearDown deletes it.
     */
    private static final File RECORDING = new File("/sdcard/temp_ly.amr");
    /**
     * These are the bytes the upload must carry. The voice test downloads the stored URL and
     * compares them byte for byte.
     */
    private static final byte[] VOICE = "#!AMR\nvoice".getBytes();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts as 1001. Tests that need 1002 or the unknown user 9999 sign in again
        // before they build the screen.
        server = StubBackend.start("1001");
        // The parent directory must exist before record creates the file with FileOutputStream.
        RECORDING.getParentFile().mkdirs();
        // Every data source now reports a 2000 ms duration. Playing the local file and the server
        // URL then works on the shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Databases that earlier tests left open are collected before the screen's
        // kill-on-leaked-SQLite policy is set.
        System.gc();
        System.runFinalization();
    }

    @After
    public void tearDown() {
        server.stop();
        RECORDING.delete();
        // The screen's kill-on-leaked-SQLite policy would outlive it in this test JVM.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /**
     * Waits until tv_state shows text, which only happens once the greeting info has loaded.
     * Clicks made after this act on a loaded screen.
     */
    private static HiSetActivity open(Intent intent) throws Exception {
        HiSetActivity activity = Robolectric.buildActivity(HiSetActivity.class, intent).setup().get();
        StubBackend.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_state)).length() > 0);
        return activity;
    }

    /**
     * Returns the latest dialog only while it is showing and has a dialog_ok button, and returns
     * null otherwise. Polling can therefore wait for the VIP prompt without picking up a closed or
     * unrelated dialog.
     */
    private static Dialog vipDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_ok) != null ? dialog : null;
    }

    /**
     * Sends one event at (0, 0), with both times 0, straight to the view's touch handling. This is
     * how the press-and-hold listener on the record icon gets its down and up.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Press and hold the record icon; the recorder writes the file; release. */
    private static void record(HiSetActivity activity) throws Exception {
        // The file is written only after the press, and the test waits for "1s" before releasing.
        // The recording therefore lasts at least one counted second before the release.
        View icon = activity.findViewById(R.id.ly_iv);
        touch(icon, MotionEvent.ACTION_DOWN);
        try (FileOutputStream out = new FileOutputStream(RECORDING)) {
            out.write(VOICE);
        }
        TextView seconds = (TextView) activity.findViewById(R.id.ly_time);
        StubBackend.waitUntil(() -> seconds.getText().toString().equals("1s"));
        touch(icon, MotionEvent.ACTION_UP);
    }

    @Test
    public void opensWithMyGreeting() throws Exception {
        // These expected values are 1001's seeded state: the stored text greeting, the online
        // state, and the record icon still shown because no voice greeting is stored.
        HiSetActivity activity = open(new Intent());
        assertEquals("你好，很高兴认识你，一起去爬山吧", ((EditText) activity.findViewById(R.id.intro_et)).getText().toString());
        assertEquals("在线", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_iv).getVisibility());
    }

    @Test
    public void openingShowsRefusalOrFailure() throws Exception {
        // 9999 is unknown to the stub server, so the first screen shows the server's refusal.
        // Stopping the server makes the second screen show the network-failure toast. toastText
        // also reads the screen's custom toast views.
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        Robolectric.buildActivity(HiSetActivity.class).setup();
        StubBackend.waitUntil(() -> "用户不存在".equals(StubBackend.toastText()));
        server.stop();
        Robolectric.buildActivity(HiSetActivity.class).setup();
        StubBackend.waitUntil(() -> "网络异常，获取招呼信息失败".equals(StubBackend.toastText()));
    }

    @Test
    public void savesTypedGreeting() throws Exception {
        // 1002 is used here so that 1001's seeded greeting stays untouched. Reopening proves the
        // text was stored: it comes back without the surrounding spaces.
        SignIn.as(RuntimeEnvironment.getApplication(), "1002");
        HiSetActivity activity = open(new Intent());
        ((EditText) activity.findViewById(R.id.intro_et)).setText("  晚上好，想认识你  ");
        activity.findViewById(R.id.more_commit).performClick();
        StubBackend.waitUntil(() -> "招呼设置成功".equals(StubBackend.toastText()));
        HiSetActivity reopened = open(new Intent());
        assertEquals("晚上好，想认识你", ((EditText) reopened.findViewById(R.id.intro_et)).getText().toString());
    }

    @Test
    public void emptyGreetingIsRefused() throws Exception {
        HiSetActivity activity = open(new Intent());
        ((EditText) activity.findViewById(R.id.intro_et)).setText("   ");
        // The blank text is refused without waiting, so the local check runs before any request.
        // The zl button's refusal is awaited, so it arrives asynchronously.
        activity.findViewById(R.id.more_commit).performClick();
        assertEquals("自定义招呼内容不能为空", ShadowToast.getTextOfLatestToast());
        TextView submitText = (TextView) activity.findViewById(R.id.zl);
        assertEquals("提交文字招呼", submitText.getText().toString());
        submitText.performClick();
        StubBackend.waitUntil(() -> "招呼内容不能为空".equals(StubBackend.toastText()));
    }

    @Test
    public void recordsUploadsAndPlaysVoiceGreeting() throws Exception {
        ActivityController<HiSetActivity> controller = Robolectric.buildActivity(HiSetActivity.class).setup();
        HiSetActivity activity = controller.get();
        StubBackend.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_state)).length() > 0);
        // The text is cleared before the commit, so the upload is the only greeting change. After
        // the upload, the ly_ivzt play icon appears, and tapping it plays the local recording.
        record(activity);
        ((EditText) activity.findViewById(R.id.intro_et)).setText("");
        activity.findViewById(R.id.more_commit).performClick();
        StubBackend.waitUntil(() -> activity.findViewById(R.id.ly_ivzt).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ly_ivzt).performClick();
        assertEquals(DataSource.toDataSource(RECORDING.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
        // Destroying the screen must delete the local recording.
        controller.pause().stop().destroy();
        assertFalse(RECORDING.exists());

        // The reopened screen learns about the voice greeting from the server alone. It hides the
        // record icon and plays the stored URL, which the test reads from the package-visible
        // audioUrl field.
        HiSetActivity reopened = Robolectric.buildActivity(HiSetActivity.class).setup().get();
        StubBackend.waitUntil(() -> reopened.findViewById(R.id.ly_ivzt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reopened.findViewById(R.id.ly_iv).getVisibility());
        reopened.findViewById(R.id.ly_zt).performClick();
        String url = reopened.audioUrl;
        assertEquals(DataSource.toDataSource(url), shadowOf(reopened.mediaPlayer).getDataSource());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(VOICE, in.readAllBytes());
        }
    }

    @Test
    public void voiceUploadLeavesTheScreenFreeAndReportsAFailure() throws Exception {
        HiSetActivity activity = open(new Intent());
        record(activity);
        ((EditText) activity.findViewById(R.id.intro_et)).setText("");
        // A server that takes the connection and never answers, until it closes after 3 s.
        ServerSocket silent = new ServerSocket(0);
        // The port is switched only after open has loaded, so only the voice upload goes to the
        // silent socket.
        ServerConfig.port = silent.getLocalPort();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    silent.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }, 3000);
        long start = System.currentTimeMillis();
        activity.findViewById(R.id.more_commit).performClick();
        // The click must return within a second even though the server never answers. This shows
        // that the upload does not block the main thread. The socket closes after 3 s, and the
        // upload then reports its failure in a toast.
        assertTrue(System.currentTimeMillis() - start < 1000);
        StubBackend.waitUntil(() -> "网络异常，稍后重试".equals(StubBackend.toastText()));
    }

    @Test
    public void recordingStopsByItselfPastTenSeconds() throws Exception {
        HiSetActivity activity = open(new Intent());
        View icon = activity.findViewById(R.id.ly_iv);
        // The icon is held down without a release. The 20 s limit leaves room for the counter to
        // reach "10s" in real time.
        touch(icon, MotionEvent.ACTION_DOWN);
        TextView seconds = (TextView) activity.findViewById(R.id.ly_time);
        StubBackend.waitUntil(() -> seconds.getText().toString().equals("10s"), 20000);
        // The screen has already released the recorder by itself. The late ACTION_UP must leave it
        // released and must not fail.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
        touch(icon, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
    }

    @Test
    public void voiceGreetingNeedsVip() throws Exception {
        // 1002 is not VIP, so committing a recording brings up the VIP prompt instead of an
        // upload.
        SignIn.as(RuntimeEnvironment.getApplication(), "1002");
        HiSetActivity activity = open(new Intent());
        record(activity);
        activity.findViewById(R.id.more_commit).performClick();
        StubBackend.waitUntil(() -> vipDialog() != null);
        Dialog dialog = vipDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyWebActivity.class.getName(), buy.getComponent().getClassName());
        // The buy page, opened from the prompt's intent, reports the unfinished payment.
        BuyWebActivity page = Robolectric.buildActivity(BuyWebActivity.class, buy).setup().get();
        assertEquals("支付未完成，VIP会员未开通", ((TextView) page.findViewById(R.id.buy_tv)).getText().toString());

        activity.findViewById(R.id.more_commit).performClick();
        // The comparison with the earlier dialog makes sure a second prompt opened. Cancelling it
        // finishes the greeting screen.
        StubBackend.waitUntil(() -> vipDialog() != null && vipDialog() != dialog);
        vipDialog().findViewById(R.id.dialog_cancle).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensSelectOneOnlyFromRegistration() throws Exception {
        ActivityController<HiSetActivity> controller = Robolectric.buildActivity(HiSetActivity.class,
                new Intent().putExtra("from", "rigst")).setup();
        HiSetActivity activity = controller.get();
        record(activity);
        activity.findViewById(R.id.titlebar_goback).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Regist", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(RECORDING.exists());

        // Without the extra, back only finishes the screen and starts nothing.
        HiSetActivity plain = Robolectric.buildActivity(HiSetActivity.class).setup().get();
        plain.findViewById(R.id.titlebar_goback).performClick();
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }
}
