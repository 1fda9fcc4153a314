/*
 * Starts the stub backend signed in as the -Duuid user and opens MainLoveActivity under
 * Robolectric on the tab named by -Dtab. It then pauses for -Dwait milliseconds so the screen's
 * requests can land. After that it draws the window's decor view into a bitmap, writes it as
 * target/start.png and prints the texts found on screen. The server is started before the activity
 * so its first requests have something to answer, and it is stopped in a finally block so a failed
 * capture still shuts it down.
 */
package com.quavinia.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): the stub server, a signed-in seeded user (-Duuid, default 1001),
 * MainLoveActivity on the tab -Dtab (search, info or mine), a screenshot in target/start.png and
 * the texts on screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubBackend.start(System.getProperty("uuid", "1001"));
        try {
            Intent intent = new Intent().putExtra("from", "");
            Activity activity = Robolectric.buildActivity(MainLoveActivity.class, intent).setup().get();
            ((MainLoveActivity) activity).getTabHost().setCurrentTabByTag(System.getProperty("tab", "search"));
            // The pause comes from the wait property, 3000 ms by default; for example, -Dwait=5000
            // gives five seconds before the capture.
            long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
            StubBackend.waitUntil(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which setup() provides;
            // createBitmap rejects a zero width or height, so the view must have been measured by
            // this point.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
            System.out.println("On screen:\n" + StubBackend.shownTexts(root));
        } finally {
            // Runs whether or not the capture succeeded, so the stub server never outlives the
            // run.
            server.stop();
        }
    }
}
