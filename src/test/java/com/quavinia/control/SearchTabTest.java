/*
 * Robolectric tests for the launcher's search tab as user 1001, and for the filter screen,
 * province picker and profile screen it leads to. They check paging, pull-to-refresh, the banner,
 * quick filters and saved full filters, and filter validation. They also check that spinner labels
 * fit, and what the screens show on refusal and on failure. names reads only the visible
 * result-row nicknames, so the waits compare ordered name lists. tapForResult and pickProvince
 * form a chain: a tap records the for-result start, the picker runs on that intent, and its result
 * is fed back with receiveResult.
 */
package com.quavinia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.apputil.R;
import com.quavinia.control.activity.CityActivity;
import com.quavinia.control.activity.SelectActivity;
import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.base.MainLoveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.SignIn;
import stubserver.StubServer;

/** The search tab (signed in as 1001), its filter screen, the province picker and a user's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchTabTest {

    /**
     * The first page of results, in server order.
     */
    private static final String PAGE1 = "陈浩然\n林子轩\n王磊\n赵一鸣\n刘思琪\n";

    private StubServer server;
    private Activity tab;
    /**
     * The result list of the tab last opened; openTab replaces both it and tab.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openTab() {
        // The launcher opens on "search" by default, so no tab switch is needed.
        MainLoveActivity main = Robolectric.buildActivity(MainLoveActivity.class).setup().get();
        tab = main.getLocalActivityManager().getActivity("search");
        list = (ListView) tab.findViewById(R.id.love_list);
    }

    private void openLoadedTab() throws Exception {
        openTab();
        StubBackend.waitUntil(() -> names().equals(PAGE1));
    }

    /** The nicknames of the shown result rows, one a line. */
    private String names() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.user_item_name);
            // Header and footer rows have no visible name view and are skipped, so only result
            // rows are listed.
            if (name != null && name.isShown()) {
                out.append(name.getText()).append('\n');
            }
        }
        return out.toString();
    }

    private void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Idling the main looper runs the spinner's selection listener before the call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pullDown(ListView list) {
        // A 350 px downward drag from y 300 to 650, after a first 10 px step, with x fixed at 100.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 310, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 650, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    /** Taps the view and returns what it started for a result. */
    private static ShadowActivity.IntentForResult tapForResult(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Removes the recorded start, so a later call sees only newer starts.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the province picker of the started intent and taps the province; its result. */
    private static Intent pickProvince(Intent started, String name) {
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started).setup().get();
        ListView provinces = (ListView) city.findViewById(R.id.city_list);
        // Only laid-out rows are searched, so the wanted province must be among the visible rows;
        // any matching row is clicked.
        for (int i = 0; i < provinces.getChildCount(); i++) {
            if (((TextView) provinces.getChildAt(i)).getText().toString().equals(name)) {
                provinces.performItemClick(provinces.getChildAt(i), i, i);
            }
        }
        // Tapping a province finishes the picker, and its result intent is returned for
        // receiveResult.
        assertTrue(city.isFinishing());
        return shadowOf(city).getResultIntent();
    }

    @Test
    public void tabLoadsPagesAndPullDownReloadsFirstPage() throws Exception {
        openLoadedTab();
        // The last child is the footer, whose first child holds the "查看更多" text.
        TextView more = (TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
        assertEquals("查看更多", more.getText().toString());
        more.performClick();
        // The second page appends four names after the first page.
        StubBackend.waitUntil(() -> names().equals(PAGE1 + "张伟\n周婷\n孙悦\n何静\n"));
        pullDown(list);
        // Pulling down goes back to the first page alone.
        StubBackend.waitUntil(() -> names().equals(PAGE1));
    }

    @Test
    public void bannerRowShowsServerBannersAndMovesOn() throws Exception {
        openLoadedTab();
        ViewPager banner = (ViewPager) tab.findViewById(R.id.gallery);
        StubBackend.waitUntil(() -> banner.getAdapter() != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getAdapter().getCount());
        // With two banners, the pager moves on by itself to item 1.
        StubBackend.waitUntil(() -> banner.getCurrentItem() == 1);
    }

    @Test
    public void quickFiltersEachReloadFirstPage() throws Exception {
        openLoadedTab();
        // Filters stack: height position 3 leaves four names, money position 5 then leaves two,
        // and age position 3 leaves one.
        select(tab, R.id.s_height, 3);
        StubBackend.waitUntil(() -> names().equals("陈浩然\n林子轩\n赵一鸣\n张伟\n"));
        select(tab, R.id.s_money, 5);
        StubBackend.waitUntil(() -> names().equals("陈浩然\n林子轩\n"));
        select(tab, R.id.s_age, 3);
        StubBackend.waitUntil(() -> names().equals("陈浩然\n"));
        ShadowActivity.IntentForResult started = tapForResult(tab, R.id.ll_city);
        // The city row starts the picker with request code 80.
        assertEquals(80, started.requestCode);
        // The current adapter is saved so the wait below can detect the reload, which installs a
        // new adapter.
        Object shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        shadowOf(tab).receiveResult(started.intent, Activity.RESULT_OK, pickProvince(started.intent, "上海"));
        assertEquals("上海", ((Spinner) tab.findViewById(R.id.s_city)).getSelectedItem());
        StubBackend.waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != shown);
        // The 上海 pick, stacked on the other filters, leaves no visible results.
        assertEquals("", names());
    }

    @Test
    public void filterScreenFromTitleBarSavesFiltersAndTabReloads() throws Exception {
        openLoadedTab();
        ShadowActivity.IntentForResult started = tapForResult(tab, R.id.home_iv);
        // The title bar's home_iv starts the filter screen with request code 100.
        assertEquals(100, started.requestCode);
        SelectActivity filter = Robolectric.buildActivity(SelectActivity.class, started.intent).setup().get();
        // Default age range is 23岁 to 33岁.
        assertEquals("23岁", ((Spinner) filter.findViewById(R.id.selection_age_start)).getSelectedItem());
        assertEquals("33岁", ((Spinner) filter.findViewById(R.id.selection_age_end)).getSelectedItem());
        ShadowActivity.IntentForResult city = tapForResult(filter, R.id.selection_address_et);
        shadowOf(filter).receiveResult(city.intent, Activity.RESULT_OK, pickProvince(city.intent, "北京"));
        assertEquals("北京", ((TextView) filter.findViewById(R.id.selection_address_et)).getText().toString());
        // Height start position 21 and age end position 13 show as 170cm and 30岁 when the screen
        // is reopened below.
        select(filter, R.id.selection_height_start, 21);
        select(filter, R.id.selection_height_end, 31);
        select(filter, R.id.selection_age_end, 13);
        filter.findViewById(R.id.commit_tv).performClick();
        assertTrue(filter.isFinishing());
        // The filter screen finishes with result code 20, not RESULT_OK, and the tab is fed that
        // same code.
        assertEquals(20, shadowOf(filter).getResultCode());
        shadowOf(tab).receiveResult(started.intent, 20, shadowOf(filter).getResultIntent());
        StubBackend.waitUntil(() -> names().equals("陈浩然\n"));
        // A freshly built tab shows the same single result, so the filters were saved rather than
        // only passed back.
        openTab();
        StubBackend.waitUntil(() -> names().equals("陈浩然\n"));

        SelectActivity again = Robolectric.buildActivity(SelectActivity.class, started.intent).setup().get();
        // The reopened filter screen restores the city, height and age that were saved.
        assertEquals("北京", ((TextView) again.findViewById(R.id.selection_address_et)).getText().toString());
        assertEquals("170cm", ((Spinner) again.findViewById(R.id.selection_height_start)).getSelectedItem());
        assertEquals("30岁", ((Spinner) again.findViewById(R.id.selection_age_end)).getSelectedItem());
    }

    @Test
    public void filterScreenRefusesReversedRangesAndAnEmptyCityPick() throws Exception {
        // Built without an intent, directly on its default state.
        SelectActivity filter = Robolectric.buildActivity(SelectActivity.class).setup().get();
        select(filter, R.id.selection_height_start, 30);
        select(filter, R.id.selection_height_end, 20);
        // A height start above the height end is refused with a toast.
        filter.findViewById(R.id.commit_tv).performClick();
        assertEquals("身高条件选择有误", StubBackend.toastText());
        select(filter, R.id.selection_height_end, 30);
        select(filter, R.id.selection_age_start, 20);
        // With the heights now equal, the age start at position 20 is refused instead.
        filter.findViewById(R.id.commit_tv).performClick();
        assertEquals("年龄条件选择有误", StubBackend.toastText());
        // Refused commits leave the screen open.
        assertFalse(filter.isFinishing());
        ShadowActivity.IntentForResult city = tapForResult(filter, R.id.selection_address_et);
        shadowOf(filter).receiveResult(city.intent, Activity.RESULT_OK, pickProvince(city.intent, "北京"));
        city = tapForResult(filter, R.id.selection_address_et);
        // A canceled pick shows a toast even though 北京 was picked just before.
        shadowOf(filter).receiveResult(city.intent, Activity.RESULT_CANCELED, null);
        assertEquals("选择城市失败", StubBackend.toastText());
        select(filter, R.id.selection_age_start, 0);
        filter.findViewById(R.id.commit_tv).performClick();
        // The canceled pick clears the earlier 北京 choice, so the committed province id is empty.
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("provinceid"));
    }

    @Test
    public void provincePickerListsTheShippedProvincesAndBackReturnsNothing() throws Exception {
        openLoadedTab();
        ShadowActivity.IntentForResult started = tapForResult(tab, R.id.ll_city);
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started.intent).setup().get();
        ListView provinces = (ListView) city.findViewById(R.id.city_list);
        // The first two provinces are 北京 and 天津, in that order.
        assertEquals("北京", ((TextView) provinces.getChildAt(0)).getText().toString());
        assertEquals("天津", ((TextView) provinces.getChildAt(1)).getText().toString());
        city.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(city.isFinishing());
        // Going back from the picker returns no result intent.
        assertNull(shadowOf(city).getResultIntent());
    }

    @Test
    public void resultRowOpensThatUsersProfile() throws Exception {
        openLoadedTab();
        // The first row after the headers is passed as position getHeaderViewsCount() with id 0,
        // and it opens 陈浩然, uid 1002.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1002", started.getStringExtra("tuid"));
        assertEquals("", started.getStringExtra("from"));
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        StubBackend.waitUntil(() -> StubBackend.shownTexts(root).contains("陈浩然"));
        // Full profile text: back label, title, name, then age, height and place, then education,
        // income and marital status, then the signature.
        assertEquals("返回\n个人资料\n陈浩然\n29岁 178cm 北京 北京\n硕士 20000元以上 未婚\n程序员一枚，喜欢跑步和摄影\n",
                StubBackend.shownTexts(root));
        detail.findViewById(R.id.titlebar_goback).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Fails unless each label of each spinner fits in the spinner's text view. */
    private static void assertLabelsFit(Activity screen, int... ids) {
        for (int id : ids) {
            Spinner spinner = (Spinner) screen.findViewById(id);
            // The spinner's first child is taken as the label, so every item is measured against
            // the width of the view shown for the current selection.
            TextView label = (TextView) spinner.getChildAt(0);
            for (int i = 0; i < spinner.getCount(); i++) {
                String text = spinner.getItemAtPosition(i).toString();
                // The text width is measured with the label's own paint; a label wider than the
                // view fails with that label as the message.
                assertTrue(text, label.getPaint().measureText(text) <= label.getWidth());
            }
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterSpinnersShowEachLabelWhole() throws Exception {
        openLoadedTab();
        assertLabelsFit(tab, R.id.s_city, R.id.s_age, R.id.s_height, R.id.s_money);
        assertLabelsFit(Robolectric.buildActivity(SelectActivity.class).setup().get(),
                R.id.selection_age_start, R.id.selection_height_start, R.id.selection_money_start, R.id.selection_degree);
    }

    @Test
    public void aProfileWithStatusNullShowsNoStatus() throws Exception {
        // Opened directly with tuid 1005, 赵一鸣, whose profile ends without a status or signature
        // line.
        View root = Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("tuid", "1005"))
                .setup().get().getWindow().getDecorView();
        StubBackend.waitUntil(() -> StubBackend.shownTexts(root).contains("赵一鸣"));
        assertEquals("返回\n个人资料\n赵一鸣\n33岁 172cm 浙江 杭州\n大专 10000-20000元 离异\n", StubBackend.shownTexts(root));
    }

    @Test
    public void refusalsAndFailuresShowTheirText() throws Exception {
        SignIn.as(RuntimeEnvironment.getApplication(), "9999");
        openTab();
        // On refusal the banner is hidden and no results are shown.
        StubBackend.waitUntil(() -> tab.findViewById(R.id.gallery).getVisibility() == View.GONE
                && "用户不存在".equals(StubBackend.toastText()));
        assertEquals("", names());
        Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("tuid", "1002")).setup();
        // The third toast comes from the profile screen, after the tab's two refusals.
        StubBackend.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("用户不存在", StubBackend.toastText());
        server.stop();
        // With the server stopped, pulling down the tab built earlier makes its reload fail with
        // the fixed failure text.
        pullDown(list);
        StubBackend.waitUntil(() -> "获取数据失败，请稍后重试".equals(StubBackend.toastText()));
    }
}
