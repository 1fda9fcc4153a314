package com.quavinia.control;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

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
