/*
 * Drives ChatActivity under Robolectric against a stub backend that each test starts for user 1001
 * and stops in tearDown. openChat fetches the partner's nickname from the server, signs a user in
 * and builds the intent a messages-tab row would send; reopen rebuilds the screen from that same
 * intent, which shows what was stored locally. Tests click views, poll with StubBackend.waitUntil,
 * and check results in three places: the rendered rows, the server's message list and the device's
 * ChatDao store. Stopping the server stands in for a network failure, and starting a new one
 * restores it. The tall screen qualifier lets every row of a short conversation exist as a child
 * view, which lastRow and row lookups depend on.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatBigPicActivity;
import com.quavinia.control.activity.ChatLoveActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.GiftActivity;
import com.quavinia.control.activity.MyPicsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.ChatDao;
import unnamed.ChatMessage;
import unnamed.RemoteDataSource;

/** The private chat, opened as a messages-tab row opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ChatActivityTest {

    /**
     * Tests that simulate an outage replace this with a freshly started server, so tearDown always
     * stops whichever instance is current.
     */
    private StubServer server;
    /**
     * Kept so reopen can build a new ChatActivity with exactly the extras openChat chose.
     */
    private Intent chatIntent;
    private ChatActivity chat;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
        // Every media source reports a 3000 ms duration, which the voice rows are expected to show
        // as 3".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the chat with tuid as a messages-tab row does, signed in as signedIn. */
    private void openChat(String tuid, String signedIn) throws Exception {
        // Asks the server as tuid for tuid's own bean, so the name extra matches what the server
        // holds, as it would when passed from a messages-tab row.
        String name = RemoteDataSource.call("user/get", "uuid", tuid, "tuid", tuid).getJSONObject("bean").getString("nickname");
        SignIn.as(RuntimeEnvironment.getApplication(), signedIn);
        chatIntent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("tuid", tuid).putExtra("from", "").putExtra("name", name);
        reopen();
    }

    private void reopen() {
        // setup() runs create through resume; chat and list are replaced each time, so the helpers
        // always act on the newest screen.
        chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        list = (ListView) chat.findViewById(R.id.chat_lv);
    }

    private String shown() {
        return StubBackend.shownTexts(list);
    }

    private View lastRow() {
        // Index is childCount - 1, so on an empty list this asks for -1, and ViewGroup.getChildAt
        // returns null, which shows() treats as not shown.
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static boolean shows(View row, int id) {
        // A missing row or view counts as hidden, so wait conditions can be polled before the row
        // exists.
        View view = row == null ? null : row.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static String serverMessagesFor(String uuid, String tuid) throws Exception {
        // Returns the conversation as uuid sees it with tuid, as JSON text, so callers can check
        // for a message by substring.
        return RemoteDataSource.call("message/list", "uuid", uuid, "tuid", tuid).getJSONArray("array").toString();
    }

    private void type(String text) {
        ((EditText) chat.findViewById(R.id.chat_et)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    private Intent tapped(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue and yields null if
        // the click started nothing, so describe would then fail on getComponent.
        return shadowOf(chat).getNextStartedActivity();
    }

    /** The screen, tuid and from of what tapping view starts. */
    private String opens(View view) {
        return describe(tapped(view));
    }

    private static String describe(Intent intent) {
        // Keeps only the simple class name and joins the two extras; an absent extra prints as
        // null, for example "MyPicsActivity null null".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + intent.getStringExtra("tuid") + " " + intent.getStringExtra("from");
    }

    /**
     * Presses OK on the dialog shown most recently, so it must follow the action that opens that
     * dialog.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Writes a message straight into the device store as user 1001, before any screen opens. It
     * uses type "1" and content type "1"; the first test expects such a row drawn with
     * chat_item_resive_tv. Status "004" makes the row a blocked send, as rowLinksOpenTheirScreens
     * shows.
     */
    private static void storeOwn(String friend, String content, String status) {
        ChatMessage m = new ChatMessage();
        m.setUserId("1001");
        m.setFriendId(friend);
        m.setType("1");
        m.setContent(content);
        m.setContentType("1");
        m.setStatus(status);
        ChatDao dao = new ChatDao(RuntimeEnvironment.getApplication());
        dao.save(m);
        // The DAO is closed after each save so no connection stays open into the screen under
        // test.
        dao.close();
    }

    @Test
    public void opensStoredHistoryPlusTheServersMessagesAndBackCloses() throws Exception {
        storeOwn("1002", "上次的话", "001");
        openChat("1002", "1001");
        StubBackend.waitUntil(() -> shown().contains("东门见"));
        assertEquals("陈浩然", ((TextView) chat.findViewById(R.id.id_title_name)).getText().toString());
        // The exact text fixes the order: the stored message first, then the two messages the
        // server returns.
        assertEquals("上次的话\n你好，看到你也喜欢爬山，香山我去过好几次\n好的，周六上午九点东门见\n", shown());
        assertTrue(shows(StubBackend.row(list, "上次的话"), R.id.chat_item_resive_tv));
        assertTrue(shows(StubBackend.row(list, "东门见"), R.id.chat_item_send_tv));
        chat.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void sentTextSpinsThenTurnsSentAndReachesTheOtherUser() throws Exception {
        openChat("1002", "1001");
        // The spinner is checked while this thread holds the server object's monitor; only after
        // the block ends is the spinner expected to clear.
        synchronized (server) {
            type("周六见");
            StubBackend.waitUntil(() -> shown().contains("周六见"));
            assertTrue(shows(StubBackend.row(list, "周六见"), R.id.pb1));
        }
        StubBackend.waitUntil(() -> !shows(StubBackend.row(list, "周六见"), R.id.pb1));
        assertTrue(!shows(StubBackend.row(list, "周六见"), R.id.iv1));
        // The message must also be in 1002's view of the conversation on the server, not only on
        // screen.
        assertTrue(serverMessagesFor("1002", "1001").contains("周六见"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longRefusedTextWrapsBesideItsResendIcon() throws Exception {
        // Signed in as 9999, whose send the stub refuses, so the row ends with the resend icon
        // iv1.
        openChat("1002", "9999");
        String text = "这个周末天气很好，我们一起去香山看红叶吧，顺便在山脚下吃个午饭怎么样";
        type(text);
        StubBackend.waitUntil(() -> shows(StubBackend.row(list, text), R.id.iv1));
        // NATIVE graphics measures real text, so the long line actually wraps and its layout
        // beside the icon can be checked.
        assertTrue(StubBackend.ownTextWrapsBesideIcon(StubBackend.row(list, text), R.id.iv1));
    }

    @Test
    public void refusedOrFailedTextAndPictureOfferResendWhichSendsAndKeepsThem() throws Exception {
        openChat("1002", "9999");
        type("被拒绝");
        StubBackend.waitUntil(() -> shows(StubBackend.row(list, "被拒绝"), R.id.iv1));
        // The first half covers a refusal (as 9999); this new screen as 1001 covers a failure
        // instead, by stopping the server before typing.
        openChat("1002", "1001");
        server.stop();
        type("再发一次");
        StubBackend.waitUntil(() -> shows(StubBackend.row(list, "再发一次"), R.id.iv1));
        // The fresh server replaces the stopped one, so tapping iv1 below resends against a live
        // backend.
        server = StubBackend.start("1001");
        StubBackend.row(list, "再发一次").findViewById(R.id.iv1).performClick();
        StubBackend.waitUntil(() -> !shows(StubBackend.row(list, "再发一次"), R.id.pb1)
                && !shows(StubBackend.row(list, "再发一次"), R.id.iv1));
        assertTrue(serverMessagesFor("1002", "1001").contains("再发一次"));
        // A fresh screen loads only stored history, so the row showing no resend icon proves the
        // success was saved, not just drawn.
        reopen();
        StubBackend.waitUntil(() -> shown().contains("再发一次"));
        assertTrue(!shows(StubBackend.row(list, "再发一次"), R.id.iv1));
        server.stop();
        pickPicture();
        // With the server down, the picture row appears but keeps its resend icon.
        StubBackend.waitUntil(() -> shows(lastRow(), R.id.img_ll2) && shows(lastRow(), R.id.iv1));
        server = StubBackend.start("1001");
        lastRow().findViewById(R.id.iv1).performClick();
        StubBackend.waitUntil(() -> !shows(lastRow(), R.id.iv1) && !shows(lastRow(), R.id.pb1));
        // The opened viewer's URL points at the upload path, so the resent picture really was
        // uploaded.
        assertTrue(tapped(lastRow().findViewById(R.id.img_ll2)).getStringExtra("url").contains("/files/upload"));
    }

    /**
     * Writes an 8×8 PNG to a temp file and feeds its URI back as the gallery result, so the screen
     * receives a real picture.
     */
    private void pickPicture() throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.chat_more).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pictureIsUploadedShownAndOpensTheViewer() throws Exception {
        openChat("1002", "1001");
        // The server's messages come first, so the picture is the last row.
        StubBackend.waitUntil(() -> shown().contains("东门见"));
        pickPicture();
        // More than two children means the picture row follows the two server messages; the
        // spinner must have gone before the upload counts as done.
        StubBackend.waitUntil(() -> list.getChildCount() > 2 && shows(lastRow(), R.id.img_ll2) && !shows(lastRow(), R.id.pb1));
        assertTrue(((ImageView) lastRow().findViewById(R.id.img2)).getDrawable() != null);
        String url = tapped(lastRow().findViewById(R.id.img_ll2)).getStringExtra("url");
        // Uploaded pictures come back as loopback URLs on this server's HTTP port, so fetchBitmap
        // can download them from the stub.
        assertTrue(url.startsWith("http://127.0.0.1:" + server.httpPort() + "/files/upload"));
        assertTrue(RemoteDataSource.fetchBitmap(url) != null);
    }

    /** Holds the voice button for a second, then waits until the recording is sent. */
    private void recordVoice() throws Exception {
        // Switches to voice mode; the record button is pressed, the file written, then the button
        // released.
        chat.findViewById(R.id.chat_voice).performClick();
        View record = chat.findViewById(R.id.record_btn);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The recording file is written by the test, starting with the AMR header "#!AMR\n",
        // between press and release.
        try (FileOutputStream out = new FileOutputStream("/sdcard/temp_ly.amr")) {
            out.write("#!AMR\n voice".getBytes());
        }
        // The counter reading 1" shows at least a second was recorded before release.
        StubBackend.waitUntil(() -> "1\"".equals(((TextView) chat.findViewById(R.id.record_time)).getText().toString()));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The 3" comes from the 3000 ms duration set in setUp, not from the one-second hold.
        StubBackend.waitUntil(() -> list.getChildCount() > 2 && "3\"".equals(
                ((TextView) lastRow().findViewById(R.id.time1)).getText().toString()) && !shows(lastRow(), R.id.pb1));
    }

    /** A microphone whose peak since the last call is always 10000 (80 dB above 1). */
    @Implements(MediaRecorder.class)
    public static class ShadowSteadyRecorder extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // Returning a constant keeps the level meter on one fixed image, which the voice test
            // checks as p3.
            return 10000;
        }
    }

    @Test
    @Config(shadows = ShadowSteadyRecorder.class)
    public void voiceIsRecordedWithMeterAndCounterSentShownAndPlayed() throws Exception {
        openChat("1002", "1001");
        ImageView meter = (ImageView) chat.findViewById(R.id.amp_iv);
        recordVoice();
        // With the steady amplitude, the meter's last image is p3.
        assertEquals(R.drawable.p3, shadowOf(meter.getDrawable()).getCreatedFromResId());
        assertTrue(!shows(lastRow(), R.id.iv1));
        // The row bound again keeps its player.
        Field players = ChatActivity.class.getDeclaredField("mediaPlayers");
        players.setAccessible(true);
        Map<?, ?> stored = (Map<?, ?>) players.get(chat);
        // The int position is autoboxed to an Integer key, which matches how the map is keyed.
        Object player = stored.get(list.getCount() - 1);
        list.getAdapter().getView(list.getCount() - 1, null, list);
        assertSame(player, stored.get(list.getCount() - 1));
        ImageView icon = (ImageView) lastRow().findViewById(R.id.iv9);
        Drawable still = icon.getDrawable();
        lastRow().findViewById(R.id.ll2).performClick();
        // Tapping the voice bubble starts playback, which swaps the icon's drawable away from the
        // still one.
        StubBackend.waitUntil(() -> icon.getDrawable() != still);
    }

    /** The media URLs of the conversation of uuid with tuid that this device stores. */
    private static String storedUrls(String uuid, String tuid) {
        // Each non-empty media URL is followed by one space, so two uploads give "url1 url2 " in
        // stored order.
        StringBuilder urls = new StringBuilder();
        ChatDao dao = new ChatDao(RuntimeEnvironment.getApplication());
        for (ChatMessage m : dao.loadHistory(uuid, tuid)) {
            if (m.getMediaUrl() != null && !m.getMediaUrl().isEmpty()) {
                urls.append(m.getMediaUrl()).append(' ');
            }
        }
        dao.close();
        return urls.toString();
    }

    @Test
    public void pictureAndVoiceReachTheOtherUser() throws Exception {
        openChat("1002", "1001");
        // The server's messages come first, so the picture is the last row.
        StubBackend.waitUntil(() -> shown().contains("东门见"));
        pickPicture();
        StubBackend.waitUntil(() -> list.getChildCount() > 2 && shows(lastRow(), R.id.img_ll2) && !shows(lastRow(), R.id.pb1));
        recordVoice();
        String sent = storedUrls("1001", "1002");
        // Exactly two upload URLs, each followed by a space: the picture, then the voice.
        assertTrue(sent, sent.matches("(http://127.0.0.1:\\d+/files/upload\\S+ ){2}"));
        // Now signed in as 1002, looking at 1001, so this is the receiving side.
        openChat("1001", "1002");
        StubBackend.waitUntil(() -> shows(lastRow(), R.id.ll1) && "3\"".equals(
                ((TextView) lastRow().findViewById(R.id.time)).getText().toString()));
        // On the receiver's screen the voice is last, so the picture is the row before it.
        View picture = list.getChildAt(list.getChildCount() - 2);
        // The picture's URL is the first of the sender's two, so sent must begin with it.
        assertTrue(sent.startsWith(tapped(picture.findViewById(R.id.img_ll1)).getStringExtra("url")));
        // The receiving device stores the same two URLs in the same order.
        assertEquals(sent, storedUrls("1002", "1001"));
    }

    /** Opens the screen on the chat with tuid, lets it load, leaves it; whether its database is still open. */
    private static boolean databaseOpenAfterLeaving(Class<? extends Activity> screen, String tuid) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                new Intent().putExtra("tuid", tuid).putExtra("from", "").putExtra("name", tuid)).setup();
        // A fixed one-second pause lets the screen start its loads before it is torn down.
        long end = System.currentTimeMillis() + 1000;
        StubBackend.waitUntil(() -> System.currentTimeMillis() > end);
        // Takes the screen through its whole exit path so the DAO's close on leaving can be
        // observed.
        controller.pause().stop().destroy();
        // Both fields are private, so reflection reads the screen's chatDao and that DAO's
        // SQLiteDatabase.
        Field dao = screen.getDeclaredField("chatDao");
        Field db = ChatDao.class.getDeclaredField("db");
        dao.setAccessible(true);
        db.setAccessible(true);
        return ((SQLiteDatabase) db.get(dao.get(controller.get()))).isOpen();
    }

    @Test
    public void leftChatScreensCloseTheirDatabase() throws Exception {
        assertFalse(databaseOpenAfterLeaving(ChatActivity.class, "1002"));
        assertFalse(databaseOpenAfterLeaving(ChatLoveActivity.class, "1004"));
        // The notice screen is opened with tuid "0".
        assertFalse(databaseOpenAfterLeaving(ChatNoticeActivity.class, "0"));
    }

    @Test
    public void greetingIsShownAndStored() throws Exception {
        openChat("1002", "1001");
        chat.findViewById(R.id.chat_greet).performClick();
        StubBackend.waitUntil(() -> shown().contains("你好，很高兴认识你"));
        // Success is reported both as a toast and as a row, and reopen shows that the row was also
        // stored.
        assertEquals("打招呼成功", StubBackend.toastText());
        assertTrue(shows(StubBackend.row(list, "你好，很高兴认识你"), R.id.chat_item_resive_tv));
        reopen();
        StubBackend.waitUntil(() -> shown().contains("你好，很高兴认识你"));
    }

    @Test
    public void greetingTipRefusalAndFailureShowTheirTexts() throws Exception {
        // As 1003, the greeting is answered with a tip instead of being sent.
        openChat("1002", "1003");
        chat.findViewById(R.id.chat_greet).performClick();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传照片后才能打招呼", StubBackend.toastText());
        openChat("1002", "1001");
        // Greets through the server first, so the button's greeting is a repeat and draws the
        // already-greeted toast.
        RemoteDataSource.call("chat/greet", "uuid", "1001", "tuid", "1002");
        chat.findViewById(R.id.chat_greet).performClick();
        StubBackend.waitUntil(() -> "你已经和Ta打过招呼了".equals(StubBackend.toastText()));
        // With the server stopped, the same tap ends in the network-error toast.
        server.stop();
        chat.findViewById(R.id.chat_greet).performClick();
        StubBackend.waitUntil(() -> "网络异常，稍后重试".equals(StubBackend.toastText()));
    }

    @Test
    public void giftButtonOpensMyGiftsAndTheTappedOneReachesTheOtherUser() throws Exception {
        openChat("1002", "1001");
        Intent intent = tapped(chat.findViewById(R.id.chat_gift));
        // The gift button passes from "1"; the row links below pass an empty from.
        assertEquals("GiftActivity 1002 1", describe(intent));
        assertEquals(View.GONE, chat.findViewById(R.id.gift_tip).getVisibility());
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, intent).setup().get();
        ListView giftList = (ListView) gifts.findViewById(R.id.gift_lv);
        StubBackend.waitUntil(() -> giftList.getChildCount() > 0);
        assertTrue(StubBackend.shownTexts(giftList).startsWith("玫瑰\n"));
        giftList.performItemClick(giftList.getChildAt(0), 0, 0);
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("赠送成功", StubBackend.toastText());
        // A gift reaches the partner as a message whose content holds the gift name in [gift{…}].
        assertTrue(serverMessagesFor("1002", "1001").contains("[gift{玫瑰}]"));
    }

    @Test
    public void rowLinksOpenTheirScreens() throws Exception {
        // Status "004" makes this row the blocked one whose iv2 draws the blacklist toast.
        storeOwn("1006", "被拉黑了", "004");
        openChat("1006", "1001");
        StubBackend.waitUntil(() -> shown().contains("充值金币"));
        // The avatar opens the partner's detail with tuid 1006, while the message text beside it
        // opens MyPics with no extras.
        assertEquals("UserDetailActivity 1006 ", opens(StubBackend.row(list, "看看我的照片吧").findViewById(R.id.chat_item_send_iv)));
        assertEquals("MyPicsActivity null null", opens(StubBackend.row(list, "看看我的照片吧").findViewById(R.id.chat_item_send_tv)));
        assertEquals("AccountActivity null 5", opens(StubBackend.row(list, "开通会员和我畅聊").findViewById(R.id.chat_item_send_tv)));
        assertEquals("SetActivity null null", opens(StubBackend.row(list, "【完善设置】").findViewById(R.id.dec_tv)));
        assertEquals("GiftActivity 1006 ", opens(StubBackend.row(list, "送Ta一份礼物").findViewById(R.id.tv_content)));
        assertEquals("AccountActivity null 5", opens(StubBackend.row(list, "充值金币").findViewById(R.id.tv_content)));
        StubBackend.row(list, "被拉黑了").findViewById(R.id.iv2).performClick();
        assertEquals("发送失败，对方将你加入了黑名单或设置了防骚扰", StubBackend.toastText());
        MyPicsActivity myPics = Robolectric.buildActivity(MyPicsActivity.class).setup().get();
        // MyPics for the signed-in user must load a grid of exactly two pictures.
        StubBackend.waitUntil(() -> ((ViewGroup) myPics.findViewById(R.id.pics_gv)).getChildCount() == 2);
    }

    @Test
    public void bigPictureShowsClosesOnTapAndSavesOnLongPress() throws Exception {
        // Served by the stub over HTTP, so the viewer downloads a real image.
        String url = "http://127.0.0.1:" + server.httpPort() + "/files/photo1002a.png";
        ChatBigPicActivity big = Robolectric.buildActivity(ChatBigPicActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        ImageView picture = (ImageView) big.findViewById(R.id.big_pic_iv);
        StubBackend.waitUntil(() -> picture.getDrawable() != null);
        picture.performLongClick();
        confirmDialog();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", StubBackend.toastText());
        // Saving the same picture a second time reports that it was already saved, not a second
        // success.
        picture.performLongClick();
        confirmDialog();
        StubBackend.waitUntil(() -> "这张图片已经保存过".equals(StubBackend.toastText()));
        // No file of that name exists on the stub, so the picture never loads and the save fails.
        big = Robolectric.buildActivity(ChatBigPicActivity.class,
                new Intent().putExtra("url", url.replace("photo1002a", "none"))).setup().get();
        big.findViewById(R.id.big_pic_iv).performLongClick();
        confirmDialog();
        StubBackend.waitUntil(() -> "保存失败".equals(StubBackend.toastText()));
        // A plain tap closes the viewer.
        big.findViewById(R.id.big_pic_iv).performClick();
        assertTrue(big.isFinishing());
    }
}
