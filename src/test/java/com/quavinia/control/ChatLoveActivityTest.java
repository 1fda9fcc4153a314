/*
 * Drives ChatLoveActivity, opened from the intent StubBackend.rowIntent builds for row 1, with the
 * stub backend signed in as 1001. Tests send through the input box and also post as 1004 straight
 * to the server. They then wait for the rows, the statuses in ChatDao, and 1004's own view of the
 * conversation via lovechat/load. tearDown destroys the screen before stopping the server. Message
 * statuses seen here: "001" sent, "002" stored unsent, "003" failed (resend icon iv1), "004"
 * blocked (toast on iv2).
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.apputil.R;
import com.quavinia.control.activity.ChatLoveActivity;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ChatDao;
import unnamed.ChatMessage;
import unnamed.RemoteDataSource;

/** The love chat with 王磊 (1004), opened from the messages tab of 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ChatLoveActivityTest {

    private StubServer server;
    /**
     * Kept so tearDown can destroy the screen after each test.
     */
    private ActivityController<ChatLoveActivity> controller;
    private ChatLoveActivity chat;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void openLoveChat(String signedIn) throws Exception {
        controller = Robolectric.buildActivity(ChatLoveActivity.class, StubBackend.rowIntent(1, signedIn)).setup();
        chat = controller.get();
        list = (ListView) chat.findViewById(R.id.love_list);
    }

    private String shown() {
        return StubBackend.shownTexts(list);
    }

    private static String lastFor1004() throws Exception {
        // Reads the conversation as 1004 with an empty reqtime and returns the last content, which
        // should be the message 1001 just sent.
        JSONArray theirs = RemoteDataSource.call("lovechat/load", "uuid", "1004", "tuid", "1001", "reqtime", "")
                .getJSONArray("array");
        return theirs.getJSONObject(theirs.length() - 1).getString("content");
    }

    /**
     * messageId is set to the content, so stored rows get distinct ids as long as their texts
     * differ.
     */
    private static void stored(String type, String content, String status) {
        ChatMessage m = new ChatMessage();
        m.setUserId("1001");
        m.setFriendId("1004");
        m.setType(type);
        m.setContent(content);
        m.setStatus(status);
        m.setMessageId(content);
        new ChatDao(RuntimeEnvironment.getApplication()).save(m);
    }

    /**
     * The status of the first stored message with that exact content, or null if none matches.
     */
    private static String storedStatus(String content) {
        return new ChatDao(RuntimeEnvironment.getApplication()).loadHistory("1001", "1004").stream()
                .filter(m -> content.equals(m.getContent())).map(ChatMessage::getStatus).findFirst().orElse(null);
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.love_input)).setText(text);
        chat.findViewById(R.id.love_send).performClick();
    }

    @Test
    public void opensWithStoredHistoryAndMarksUnsentAsFailed() throws Exception {
        stored("2", "上次聊到哪了", "001");
        stored("1", "说到爬山", "002");
        openLoveChat("1001");
        StubBackend.waitUntil(() -> shown().contains("说到爬山"));
        assertTrue(shown().startsWith("上次聊到哪了\n说到爬山\n"));
        // Stored as "002", the message is rewritten to "003" when the screen opens, and its row
        // shows the resend icon.
        assertEquals("003", storedStatus("说到爬山"));
        assertEquals(View.VISIBLE, StubBackend.row(list, "说到爬山").findViewById(R.id.iv1).getVisibility());
    }

    @Test
    public void pollsTheServerForNewMessages() throws Exception {
        openLoveChat("1001");
        StubBackend.waitUntil(() -> shown().contains("你的笑容很好看，可以认识一下吗"));
        // Posted as 1004 directly to the server; the open screen must pick it up by polling.
        RemoteDataSource.call("lovechat/send", "uuid", "1004", "tuid", "1001", "msgid", "x1", "content", "晚上有空吗");
        StubBackend.waitUntil(() -> shown().contains("晚上有空吗"));
        assertEquals("你的笑容很好看，可以认识一下吗\n晚上有空吗\n", shown());
        // Both received messages, the server's first one and the polled one, end up in the local
        // store.
        assertEquals(2, new ChatDao(chat).loadHistory("1001", "1004").size());
    }

    @Test
    public void loadRefusalAndFailureShowTheirToasts() throws Exception {
        openLoveChat("9999");
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", StubBackend.toastText());
        // Clears the refusal toast so the next wait sees only the one caused by the outage.
        ShadowToast.reset();
        server.stop();
        StubBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络异常，稍后重试", StubBackend.toastText());
    }

    @Test
    public void sentTextReachesTheOtherUser() throws Exception {
        openLoveChat("1001");
        send("周末一起去香山吧");
        // First the stored status turns "001", then the row's spinner goes.
        StubBackend.waitUntil(() -> "001".equals(storedStatus("周末一起去香山吧")));
        StubBackend.waitUntil(() -> StubBackend.row(list, "周末一起去香山吧").findViewById(R.id.pb1).getVisibility() == View.GONE);
        assertEquals("周末一起去香山吧", lastFor1004());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longFailedTextWrapsBesideItsResendIcon() throws Exception {
        openLoveChat("1001");
        server.stop();
        String text = "这个周末天气很好，我们一起去香山看红叶吧，顺便在山脚下吃个午饭怎么样";
        send(text);
        StubBackend.waitUntil(() -> StubBackend.row(list, text).findViewById(R.id.iv1).getVisibility() == View.VISIBLE);
        assertTrue(StubBackend.ownTextWrapsBesideIcon(StubBackend.row(list, text), R.id.iv1));
    }

    @Test
    public void blankTextIsRefusedAndAFailedSendIsResent() throws Exception {
        openLoveChat("1001");
        // Whitespace only is refused with a toast before anything is sent.
        send("   ");
        assertEquals("发送内容不能为空", StubBackend.toastText());
        server.stop();
        send("还在吗");
        // With the server down, the send is stored as "003" and its row shows iv1.
        StubBackend.waitUntil(() -> "003".equals(storedStatus("还在吗")));
        StubBackend.waitUntil(() -> StubBackend.row(list, "还在吗").findViewById(R.id.iv1).getVisibility() == View.VISIBLE);
        assertEquals("发送失败，稍后重试", StubBackend.toastText());
        server = StubBackend.start("1001");
        // Tapping the resend icon after a restart sends again and moves the status back to "001".
        StubBackend.row(list, "还在吗").findViewById(R.id.iv1).performClick();
        StubBackend.waitUntil(() -> "001".equals(storedStatus("还在吗")));
        assertEquals("还在吗", lastFor1004());
    }

    @Test
    public void emojiPanelInsertsAndDeletesCodes() throws Exception {
        openLoveChat("1001");
        EditText input = (EditText) chat.findViewById(R.id.love_input);
        GridView panel = (GridView) chat.findViewById(R.id.love_emoji_grid);
        chat.findViewById(R.id.love_emoji).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performItemClick(null, 0, 0);
        panel.performItemClick(null, 2, 2);
        // Positions 0 and 2 insert [01] and [03].
        assertEquals("[01][03]", input.getText().toString());
        panel.performItemClick(null, 8, 8);
        // Position 8 removes the last whole code, so "[01][03]" becomes "[01]", not "[01][03".
        assertEquals("[01]", input.getText().toString());
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Touching the input hides the panel; the emoji button shows it again.
        assertEquals(View.GONE, panel.getVisibility());
        chat.findViewById(R.id.love_emoji).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void blockedRowShowsItsToastAndCloseFinishes() throws Exception {
        // Stored blocked ("004") so its row's iv2 shows the blacklist toast.
        stored("1", "在吗", "004");
        openLoveChat("1001");
        StubBackend.waitUntil(() -> shown().contains("在吗"));
        StubBackend.row(list, "在吗").findViewById(R.id.iv2).performClick();
        assertEquals("发送失败，对方将你加入了黑名单或设置了防骚扰", StubBackend.toastText());
        chat.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(chat.isFinishing());
    }
}
