package com.quavinia.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apputil.R;
import com.quavinia.control.base.MainLoveActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.SignIn;
import stubserver.StubServer;
import unnamed.ServerConfig;

/** Starts the stub server for a test, points the app at it and signs a seeded user in. */
public final class StubBackend {

    private StubBackend() {
    }

    public static StubServer start(String uuid) throws IOException {
        StubServer server = StubServer.start();
        ServerConfig.host = "127.0.0.1";
        ServerConfig.httpPort = server.httpPort();
        ServerConfig.port = server.socketPort();
        SignIn.as(RuntimeEnvironment.getApplication(), uuid);
        return server;
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, 10000);
    }

    public static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The text of the latest toast: the last child of a NewToast's box, or a plain toast's text. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        ViewGroup box = (ViewGroup) toast.getView();
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    /** The row of list that shows text. */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + shownTexts(list));
    }

    /**
     * Whether the own text of row wraps beside the avatar, with the state icon beside it inside
     * the row's padding, which clips what lies beyond it.
     */
    public static boolean ownTextWrapsBesideIcon(View row, int icon) {
        TextView text = (TextView) row.findViewById(R.id.chat_item_resive_tv);
        int[] textAt = new int[2];
        int[] iconAt = new int[2];
        int[] rowAt = new int[2];
        text.getLocationOnScreen(textAt);
        row.findViewById(icon).getLocationOnScreen(iconAt);
        row.getLocationOnScreen(rowAt);
        return text.getLineCount() > 1 && iconAt[0] >= rowAt[0] + row.getPaddingLeft()
                && iconAt[0] + row.findViewById(icon).getWidth() <= textAt[0];
    }

    /** The Intent that row position of the messages tab starts for signedIn. */
    public static Intent rowIntent(int position, String signedIn) throws Exception {
        MainLoveActivity main = Robolectric.buildActivity(MainLoveActivity.class,
                new Intent().putExtra("from", "info")).setup().get();
        Activity tab = main.getLocalActivityManager().getActivity("info");
        ListView rows = (ListView) tab.findViewById(R.id.info_list);
        waitUntil(() -> rows.getChildCount() > position);
        SignIn.as(RuntimeEnvironment.getApplication(), signedIn);
        rows.performItemClick(rows.getChildAt(position), position, position);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        return intent != null ? intent : shadowOf(main).getNextStartedActivity();
    }

    /** The texts of the shown text views under root, one a line, in layout order. */
    public static String shownTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
