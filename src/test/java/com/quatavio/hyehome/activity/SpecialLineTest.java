/*
 * Tests for the logistics-line list, reached from the home menu, and for its line detail screen,
 * run under Robolectric. They use the list helpers shared from CarSourceTest (pull, waitForRows,
 * pickCity, clickRow, rows) together with the start, click, follow, text and wait helpers of
 * AppTestBase. Each test opens the list and waits for a first page of ten rows. It then covers
 * paging, the city filters, the login gate on rows and tabs, or ordering from a line. The login
 * from loginSeedShipper must come before the screen is opened, or be followed by a restart as in
 * the login test.
 */
package com.quatavio.hyehome.activity;

import static com.quatavio.hyehome.activity.CarSourceTest.clickRow;
import static com.quatavio.hyehome.activity.CarSourceTest.pickCity;
import static com.quatavio.hyehome.activity.CarSourceTest.pull;
import static com.quatavio.hyehome.activity.CarSourceTest.rows;
import static com.quatavio.hyehome.activity.CarSourceTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Logistics lines and line detail, from the home screen. */
public class SpecialLineTest extends AppTestBase {

    /**
     * Starts the home screen, taps its special-line menu entry and follows the intent it started,
     * so the list opens the way a user reaches it. The cast fails if the menu opens any other
     * screen.
     */
    private SpecialLineActivity openList() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_special_list);
        return (SpecialLineActivity) follow(main);
    }

    @Test
    public void lineListShowsRowsAndPages() {
        SpecialLineActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_special_line);
        // Lines load asynchronously, so every test first waits for the ten rows of page one before
        // touching the list.
        waitForRows(ptr, 10);
        assertEquals("物流公司", text(list, R.id.tv_title_content));
        // The expected texts below are those of the seeded line shown in the inner list's second
        // child.
        View row = ptr.getRefreshableView().getChildAt(1);
        assertEquals("广东省广州市", ((TextView) row.findViewById(R.id.tv_item_special_start)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) row.findViewById(R.id.tv_item_special_dest)).getText().toString());
        assertEquals("广杭快线物流", ((TextView) row.findViewById(R.id.tv_item_special_company)).getText().toString());
        // The tolerance of 0.3 accepts any shown rating from 4.5 to 5.1, so rounding to the bar's
        // step still passes.
        assertEquals(4.8f, ((RatingBar) row.findViewById(R.id.tv_item_special_level)).getRating(), 0.3f);
        ImageView logo = row.findViewById(R.id.imgview_logoimg);
        // The logo arrives asynchronously. The wait ends only once a bitmap wider than it is tall
        // is set, so a drawable of another shape does not end it.
        waitUntil(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() > ((BitmapDrawable) logo.getDrawable()).getBitmap().getHeight());

        // The first pull up adds a second page of four rows, 10 + 4 = 14. The next pull up finds
        // nothing more and toasts.
        pull(ptr, false);
        waitForRows(ptr, 14);
        pull(ptr, false);
        waitForToast("已经没有更多数据");
        // Runs a second of queued main-looper work before the pull down. The pull down reloads
        // page one and brings the list back to ten rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        pull(ptr, true);
        waitForRows(ptr, 10);

        // With no login, a row toasts and starts the login screen instead of the detail. The home
        // tab then finishes the list.
        clickRow(ptr, 0);
        assertEquals("你还没登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(list, R.id.tv_navi_tab_home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void cityFiltersAndTheEmptyResult() {
        SpecialLineActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_special_line);
        waitForRows(ptr, 10);
        // Picks province, then city. The Shanghai start filter leaves a single seeded line.
        pickCity(list, R.id.tv_special_line_start, "上海市", "上海市");
        assertEquals("上海市", text(list, R.id.tv_special_line_start));
        waitForRows(ptr, 1);
        // a city without counties ends the pick too
        pickCity(list, R.id.tv_special_line_dest, "广东省", "东莞市");
        assertEquals("东莞市", text(list, R.id.tv_special_line_dest));
        // No line goes to Dongguan, so the filter ends with the no-data toast and an empty list.
        waitForToast("没有相关数据");
        assertEquals(0, rows(ptr));
    }

    /** A page past the end stops the pulls until a new filter; an answer without data is no results. */
    @Test
    public void aFilterAfterTheEndPagesAgain() {
        SpecialLineActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_special_line);
        waitForRows(ptr, 10);
        // as when lines were taken off meanwhile: the page asked for is past the end
        list.page = 3;
        // Loads page 3 directly, past the last page, which gives the no-data toast and stops
        // further pull-ups.
        list.loadLines();
        waitForToast("没有相关数据");

        // A new filter pages from the start again. Guangzhou gives ten rows, and a pull up then
        // adds two more, for 12.
        pickCity(list, R.id.tv_special_line_start, "广东省", "广州市");
        waitForRows(ptr, 10);
        pull(ptr, false);
        waitForRows(ptr, 12);

        // Clears earlier toasts so the assertion sees only the one raised by this call.
        ShadowToast.reset();
        // Calls the screen's response callback directly with status 200 and a body whose data is
        // null. The screen must treat this like an empty result.
        list.new LineCallback().onSuccess(200, null, "{\"code\":10000,\"message\":\"成功\",\"data\":null}".getBytes());
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    /** A login made on the login screen is seen by the tabs and rows when the user comes back. */
    @Test
    public void aLoginOnTheLoginScreenIsSeen() {
        // Built through a controller instead of start, so the test can pause, stop, restart and
        // resume the same instance around the login.
        ActivityController<SpecialLineActivity> shown = Robolectric.buildActivity(SpecialLineActivity.class).setup();
        SpecialLineActivity list = shown.get();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_special_line);
        waitForRows(ptr, 10);
        click(list, R.id.tv_navi_tab_order);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The list is stopped while the login happens, as when the login screen is on top. The
        // restart and resume must read the new login, or the order tab would still start
        // LoginActivity.
        shown.pause().stop();
        loginSeedShipper();
        shown.restart().resume();
        click(list, R.id.tv_navi_tab_order);
        assertEquals(MyOrderAcrtivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        clickRow(ptr, 0);
        assertEquals(SpecialLineDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** A logged-in user opens a line and orders from it; the tabs open their screens. */
    @Test
    public void lineDetailOrdersFromTheLine() {
        // The login comes before the list opens, so the tabs and the row go straight to their own
        // screens.
        loginSeedShipper();
        SpecialLineActivity list = openList();
        PullToRefreshListView ptr = list.findViewById(R.id.listview_special_line);
        waitForRows(ptr, 10);
        click(list, R.id.tv_navi_tab_zc);
        assertEquals(PublishZhengCheActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(list, R.id.tv_navi_tab_mine);
        assertEquals(PersonCenterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The Shanghai filter leaves the one line whose detail texts are checked below.
        pickCity(list, R.id.tv_special_line_start, "上海市", "上海市");
        waitForRows(ptr, 1);
        clickRow(ptr, 0);
        Activity detail = follow(list);
        assertEquals("线路详情", text(detail, R.id.tv_title_content));
        assertEquals("上海市上海市浦东新区", text(detail, R.id.tv_special_detail_start));
        assertEquals("北京市北京市朝阳区", text(detail, R.id.tv_special_detail_end));
        assertEquals("沪京干线物流", text(detail, R.id.tv_special_detail_name));
        assertEquals("上海市浦东新区示例路8号", text(detail, R.id.tv_special_detail_address));

        // Ordering from the detail opens the part-load publish form prefilled with the line's
        // start, end and cargo type.
        click(detail, R.id.btn_push_ld_order);
        Activity publish = follow(detail);
        assertTrue(publish instanceof PublishLingDanActivity);
        assertEquals("上海市上海市浦东新区", text(publish, R.id.tv_ld_placesrc));
        assertEquals("北京市北京市朝阳区", text(publish, R.id.tv_ld_placedest));
        assertEquals("普货", text(publish, R.id.tv_cargo_type));
    }
}
