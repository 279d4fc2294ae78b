/*
 * Drives the "my drivers" screen, reached from the home menu, against the server's seed data: a
 * driver row and a line row with their text, locate and order buttons, deleting both rows, and
 * adding a partner by phone through the add dialog. Every test first calls openMyDrivers, which
 * logs in, opens the screen and waits for its rows; row, rowText and tap then address rows by data
 * index and depend on the list it stores. tap idles the main looper after each click so that the
 * work the click posts has run before the next assertion.
 */
package com.quatavio.hyehome.activity;

import static com.quatavio.hyehome.activity.CarSourceTest.pull;
import static com.quatavio.hyehome.activity.CarSourceTest.rows;
import static com.quatavio.hyehome.activity.CarSourceTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My drivers and lines and adding a partner, from the home screen. */
public class MyDriverTest extends AppTestBase {

    /**
     * Set by openMyDrivers; the row helpers read both fields, so every test must call it before
     * anything else.
     */
    private MyDriverActivity activity;
    private PullToRefreshListView list;

    /**
     * rows is the number of partner rows to wait for, not the adapter's count.
     */
    private void openMyDrivers(int rows) {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_my_driver);
        activity = (MyDriverActivity) follow(main);
        list = activity.findViewById(R.id.my_driver_list);
        waitForRows(list, rows);
    }

    /** The row view of the given data index (0 is the newest partner). */
    private View row(int index) {
        // Position 0 of the inner list belongs to the pull-to-refresh header, hence the +1;
        // subtracting the first visible position turns the list position into a child index.
        // Example: index 1 with nothing scrolled gives child 1 + 1 - 0 = 2.
        return list.getRefreshableView().getChildAt(index + 1 - list.getRefreshableView().getFirstVisiblePosition());
    }

    private String rowText(int index, int id) {
        return ((TextView) row(index).findViewById(id)).getText().toString();
    }

    private void tap(int index, int id) {
        row(index).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driverAndLineRowsLocateAndOrder() {
        openMyDrivers(2);
        assertEquals("我的收藏", text(activity, R.id.tv_title_content));
        // newest first: the line, then the driver
        assertEquals("物流公司", rowText(0, R.id.tv_driver_type));
        assertEquals("广杭快线物流", rowText(0, R.id.tv_company_name));
        assertEquals("广州市天河区示例路1号", rowText(0, R.id.tv_company_adress));
        assertEquals("13700000001", rowText(0, R.id.tv_phone));
        // A line company's row hides the locate button, so only the driver row's locate is tapped
        // below.
        assertEquals(View.GONE, row(0).findViewById(R.id.location).getVisibility());
        assertEquals("司机", rowText(1, R.id.tv_driver_type));
        assertEquals("粤A12345", rowText(1, R.id.tv_tvCarPlate));
        assertEquals("李师傅", rowText(1, R.id.tv_name));
        assertEquals("高栏", rowText(1, R.id.tv_CarShape));
        assertEquals("13900000001", rowText(1, R.id.tv_phone));
        assertEquals(4.5f, ((RatingBar) row(1).findViewById(R.id.ratingBar_my_driver)).getRating(), 0.01f);
        // A driver row hides the company block, which holds the company name and address shown in
        // the line row.
        assertEquals(View.GONE, row(1).findViewById(R.id.layout_company).getVisibility());

        tap(1, R.id.location);
        Intent locate = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverLocationActivity.class.getName(), locate.getComponent().getClassName());
        // The coordinates travel as strings, not as numbers.
        assertEquals("113.3245", locate.getStringExtra("Longitude"));
        assertEquals("23.1291", locate.getStringExtra("Latitude"));

        // A driver's order button opens the whole-truck form and a line's opens the part-load
        // form, each given the partner's id as driverID.
        tap(1, R.id.tv_driver_give_him_order);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishZhengCheActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("201", order.getStringExtra("driverID"));
        assertTrue(order.hasExtra("localProvince") && order.hasExtra("localCity") && order.hasExtra("localCounty"));
        tap(0, R.id.tv_driver_give_him_order);
        order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishLingDanActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra("driverID"));

        // Both rows already show, so pulling up from the end ends in the no-more-data toast.
        pull(list, false);
        waitForToast("已经没有更多数据");
    }

    @Test
    public void deleteRemovesTheRowAndTheLink() {
        openMyDrivers(2);
        tap(0, R.id.delete);
        // The row goes at once, before the delete's success toast is awaited.
        assertEquals(1, rows(list));
        waitForToast("删除数据成功!");
        assertEquals("李师傅", rowText(0, R.id.tv_name));

        // Clearing the toasts already recorded means the second wait can only be met by the second
        // delete's toast.
        ShadowToast.reset();
        tap(0, R.id.delete);
        waitForToast("删除数据成功!");
        // Advances the main looper 1000 ms so that work posted with a delay runs before the list
        // is pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        pull(list, true);
        waitForToast("没有相关数据");
        assertEquals(0, rows(list));
    }

    /** Adding a partner: the phone check, an unknown phone, then a driver added; a driver without position or type. */
    @Test
    public void addPartnerByPhone() {
        openMyDrivers(2);
        click(activity, R.id.add_driver_bnt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);

        // Ten digits fails the phone check: the toast shows at once and the dialog stays open.
        phone.setText("1390000000");
        dialog.findViewById(R.id.add_driver_bnt).performClick();
        assertEquals("手机格式不正确!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A well-formed phone that matches no one closes the dialog, and the list keeps its two
        // rows.
        phone.setText("13911112222");
        dialog.findViewById(R.id.add_driver_bnt).performClick();
        assertFalse(dialog.isShowing());
        waitForToast("司机或专线公司不存在");
        waitForRows(list, 2);

        click(activity, R.id.add_driver_bnt);
        // The phone field found earlier is filled again, so this relies on the button showing the
        // same dialog instance once more.
        phone.setText("13900000004");
        dialog.findViewById(R.id.add_driver_bnt).performClick();
        waitForToast("已成功添加伙伴");
        waitForRows(list, 3);
        assertEquals("孙师傅", rowText(0, R.id.tv_name));
        // The new partner becomes row 0 and has no car type on record.
        assertEquals("不限", rowText(0, R.id.tv_CarShape));

        tap(0, R.id.location);
        // With no position stored, locate shows a toast and starts no screen.
        assertEquals("抱歉司机没有上传坐标,暂时不能定位！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
