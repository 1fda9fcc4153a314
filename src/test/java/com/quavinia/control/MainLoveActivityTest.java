/*
 * Checks the tab launcher: it has three tabs and opens on "search" by default, and a click on a
 * tab-widget child switches the current tab. A "from" extra of "info" makes the launcher start on
 * the messages tab instead. A stub server started as user 1001 runs during each test and is
 * stopped after it.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;

import com.quavinia.control.base.MainLoveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainLoveActivityTest {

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
    public void startsWithTabBarAndSwitchesTabs() {
        MainLoveActivity activity = Robolectric.buildActivity(MainLoveActivity.class).setup().get();
        TabHost tabHost = activity.getTabHost();
        assertEquals(3, tabHost.getTabWidget().getTabCount());
        assertEquals("search", tabHost.getCurrentTabTag());
        // Tab tags are ordered search, info, mine, so child 2 is "mine" and child 1 is "info".
        tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals("mine", tabHost.getCurrentTabTag());
        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("info", tabHost.getCurrentTabTag());
    }

    @Test
    public void fromInfoOpensMessagesTab() {
        // Only the extra is set; the launcher is still built with no explicit component.
        Intent intent = new Intent().putExtra("from", "info");
        MainLoveActivity activity = Robolectric.buildActivity(MainLoveActivity.class, intent).setup().get();
        assertEquals("info", activity.getTabHost().getCurrentTabTag());
    }
}
