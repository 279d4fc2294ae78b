/*
 * Drives the truck list and truck detail screens under Robolectric and checks row counts, toasts,
 * field texts and the intents each tap starts. The static helpers act as a user would, through
 * scrolls, touch events and item clicks, and then idle the main looper so that posted loads and
 * callbacks have run before a test asserts. The tests rest on the data the list loads: 15 trucks
 * in pages of 10, 12 from 广州市 to 杭州市, 2 of those 6.8米 long, and none from 广州市 to 北京市.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The truck list and truck detail, from the home screen. */
public class CarSourceTest extends AppTestBase {

    // ---- helpers shared with other tests (the list tests and the area picker test)

    /** The data rows that the list shows, as its adapter told it (its header and footer rows left out). */
    static int rows(PullToRefreshListView ptr) {
        // With one header row and one footer row, an adapter count of 12 means 10 data rows. An
        // empty list still reports 2 and so gives 0, which the no-results test checks.
        return ptr.getRefreshableView().getCount() - 2;
    }

    /** Waits until the list has the given number of rows and its loading row is gone. */
    static void waitForRows(PullToRefreshListView ptr, int count) {
        // Also checking that the refresh has ended keeps the next pull from starting while the
        // earlier load still runs, which a matching count alone would not show.
        waitUntil(() -> rows(ptr) == count && !ptr.isRefreshing());
    }

    /** A finger pulling the list down at its top (down) or up at its end, far enough to refresh. */
    static void pull(PullToRefreshListView ptr, boolean down) {
        ListView list = ptr.getRefreshableView();
        // scrolled to the end pulled at, as a finger would
        for (int i = 0; i < 50; i++) {
            // Fifty scrolls of half the list height each: negative values move up for a pull down,
            // positive values move down for a pull up.
            list.scrollListBy(down ? -list.getHeight() / 2 : list.getHeight() / 2);
        }
        float from = down ? 20 : 300, to = down ? 300 : 20;
        long downTime = SystemClock.uptimeMillis();
        // A pull down drags from y=20 to y=300 at x=100, and a pull up goes the other way. The
        // finger goes down at the start, moves a tenth of the way, moves to the end and is
        // released there, so 20, 48, 300, 300.
        float[] ys = {from, from + (to - from) / 10, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All events share one down time and are 20 ms apart (0, 20, 40, 60 ms). Each is
            // recycled after dispatch because obtain takes it from a shared pool.
            MotionEvent event = MotionEvent.obtain(downTime, downTime + i * 20, actions[i], 100, ys[i], 0);
            ptr.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown item of an adapter view whose text is the given one. */
    public static void clickItem(AdapterView<?> view, String text) {
        // Idling first lets the view lay out its children. Only laid-out children are searched, so
        // an item scrolled out of view counts as missing.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                // Child index plus the first visible position gives the adapter position: with
                // position 3 first on screen, child 2 is position 5.
                int position = view.getFirstVisiblePosition() + i;
                view.performItemClick(child, position, view.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Taps the list row of the given data index (row 0 is the first data row). */
    static void clickRow(PullToRefreshListView ptr, int index) {
        ListView list = ptr.getRefreshableView();
        // Position 0 is the header row, so data row 0 is position 1, and that position also serves
        // as the item id. Subtracting the first visible position turns it into a child index, so
        // the row must be on screen.
        int position = index + 1;
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a province and then a city in the area popup that the click opened. */
    static void pickCity(Activity activity, int filterView, String province, String city) {
        click(activity, filterView);
        // The area picker is a popup window, not a dialog, so it is found as the latest popup the
        // application shadow recorded.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        clickItem((AdapterView<?>) popup.getContentView().findViewById(R.id.gv_province), province);
        clickItem((AdapterView<?>) popup.getContentView().findViewById(R.id.gv_city), city);
        assertFalse(popup.isShowing());
    }

    // ---- tests

    private CarSourceListActivity openList() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_vehicle_list);
        return (CarSourceListActivity) follow(main);
    }

    @Test
    public void truckListPagesToTheEndAndPullDownReloads() {
        CarSourceListActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);
        assertEquals("货车列表", text(list, R.id.tv_title_content));

        // A pull up at the end loads the second page, which holds the last 5 trucks, so the list
        // goes from 10 to 15. A third page has nothing, so the list shows the no-more toast and
        // keeps its 15 rows.
        pull(ptr, false);
        waitForRows(ptr, 15);
        pull(ptr, false);
        waitForToast("已经没有车源信息");
        assertEquals(15, rows(ptr));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pulling down starts again from page one and goes back to 10 rows. The pull up after it
        // reaches 15 again, which shows the page number was reset.
        pull(ptr, true);
        waitForRows(ptr, 10);
        pull(ptr, false);
        waitForRows(ptr, 15);
    }

    @Test
    public void filtersReloadFromPageOne() {
        CarSourceListActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);

        // Each filter choice reloads from page one, so the count is 10 again instead of growing.
        pickCity(list, R.id.tv_carlist_start, "广东省", "广州市");
        assertEquals("广州市", text(list, R.id.tv_carlist_start));
        waitForRows(ptr, 10);
        pickCity(list, R.id.tv_carlist_end, "浙江省", "杭州市");
        assertEquals("杭州市", text(list, R.id.tv_carlist_end));
        waitForRows(ptr, 10);
        // This route has 12 trucks, so the second page adds only 2.
        pull(ptr, false);
        waitForRows(ptr, 12);

        click(list, R.id.tv_carlist_length);
        Dialog lengths = ShadowDialog.getLatestDialog();
        assertEquals("车厢长度", ((TextView) lengths.findViewById(R.id.tv_select_title)).getText().toString());
        // Picking a length closes the dialog and reloads with all three filters, which leaves 2
        // trucks.
        clickItem((AdapterView<?>) lengths.findViewById(R.id.gridview_select_item), "6.8米");
        assertFalse(lengths.isShowing());
        waitForRows(ptr, 2);
        assertEquals("6.8米", text(list, R.id.tv_carlist_length));

        click(list, R.id.tv_carlist_length);
        clickItem((AdapterView<?>) lengths.findViewById(R.id.gridview_select_item), "不限");
        waitForRows(ptr, 10);

        // No truck runs from 广州市 to 北京市, so the list empties and shows the no-results toast.
        pickCity(list, R.id.tv_carlist_end, "北京市", "北京市");
        waitForToast("没有车源信息");
        assertEquals(0, rows(ptr));
    }

    /** A page past the end stops the pulls until a new filter; an answer without data is no results. */
    @Test
    public void aFilterAfterTheEndPagesAgain() {
        CarSourceListActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);
        // as when trucks were taken off meanwhile: the page asked for is past the end
        list.pageIndex = 3;
        list.loadCarSources();
        waitForToast("没有车源信息");

        // A new filter resets paging, so the past-the-end page no longer blocks pulls: 10 rows,
        // then 12 after the next pull.
        pickCity(list, R.id.tv_carlist_start, "广东省", "广州市");
        waitForRows(ptr, 10);
        pull(ptr, false);
        waitForRows(ptr, 12);

        ShadowToast.reset();
        // Feeds the callback a success answer (code 10000) whose data is null, which must show the
        // same no-results toast.
        list.new CarSourceCallback().onSuccess(200, null, "{\"code\":10000,\"message\":\"成功\",\"data\":null}".getBytes());
        assertEquals("没有车源信息", ShadowToast.getTextOfLatestToast());
    }

    /** A login made on the login screen is seen when the user comes back to the list. */
    @Test
    public void aLoginOnTheLoginScreenOpensTheRow() {
        // Built through a controller instead of from the home screen, so the test can pause, stop,
        // restart and resume this same activity.
        ActivityController<CarSourceListActivity> shown = Robolectric.buildActivity(CarSourceListActivity.class).setup();
        CarSourceListActivity list = shown.get();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);
        clickRow(ptr, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The login happens while the list is stopped. Only after restart and resume does the same
        // row open the detail screen instead of the login screen.
        shown.pause().stop();
        loginSeedShipper();
        shown.restart().resume();
        clickRow(ptr, 0);
        assertEquals(CarSourceDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Who may open a row or a tab: without a login both open the login screen instead. */
    @Test
    public void rowAndTabsWantALogin() {
        CarSourceListActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);

        clickRow(ptr, 0);
        assertEquals("你还没登录，请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("reLogin", false));
        click(list, R.id.tv_navi_tab_order);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The home tab finishes the list instead of starting another screen.
        click(list, R.id.tv_navi_tab_home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void tabsOpenTheirScreensWhenLoggedIn() {
        loginSeedShipper();
        CarSourceListActivity list = openList();
        int[] tabs = {R.id.tv_navi_tab_ld, R.id.tv_navi_tab_zc, R.id.tv_navi_tab_order, R.id.tv_navi_tab_mine};
        Class<?>[] screens = {PublishLingDanActivity.class, PublishZhengCheActivity.class, MyOrderAcrtivity.class,
                PersonCenterActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            click(list, tabs[i]);
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the first two tabs, the two publish screens, pass localProvince: true for i = 0
            // and 1, false for 2 and 3.
            assertEquals(i < 2, next.hasExtra("localProvince"));
        }
    }

    /** A logged-in user opens a truck and orders it. */
    @Test
    public void truckDetailOrdersTheTruck() {
        loginSeedShipper();
        CarSourceListActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_car_source);
        waitForRows(ptr, 10);
        clickRow(ptr, 0);
        Activity detail = follow(list);

        assertEquals("货车详细", text(detail, R.id.tv_title_content));
        assertEquals("广东省广州市白云区", text(detail, R.id.tv_carsource_detail_start));
        assertEquals("浙江省杭州市上城区", text(detail, R.id.tv_carsource_detail_end));
        assertEquals("4500.00元", text(detail, R.id.tv_carsource_detail_price));
        assertEquals("9.6米", text(detail, R.id.tv_carsource_detail_length));
        assertEquals("厢式", text(detail, R.id.tv_carsource_detail_type));
        assertEquals("浙A67890", text(detail, R.id.tv_carsource_detail_carplate));
        assertEquals("王师傅", text(detail, R.id.tv_carsource_detail_name));
        // A rating bar rounds its value to its step size, so the shown rating is compared within
        // 0.3.
        assertEquals(4.2f, ((RatingBar) detail.findViewById(R.id.rbar_carsource_detail_fen)).getRating(), 0.3f);

        click(detail, R.id.btn_push_zc_order);
        Activity publish = follow(detail);
        assertTrue(publish instanceof PublishZhengCheActivity);
        assertEquals("广东省广州市白云区", text(publish, R.id.tv_zc_placesrc));
        assertEquals("浙江省杭州市上城区", text(publish, R.id.tv_zc_placedest));
        assertEquals("9.6米", text(publish, R.id.tv_car_length));
        assertEquals("厢式", text(publish, R.id.tv_car_type));
        // The start place comes from the truck and cannot be picked again.
        assertFalse(publish.findViewById(R.id.tv_zc_placesrc).isClickable());
    }
}
