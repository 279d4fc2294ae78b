/*
 * Gives the order tests server-side steps that move an order through its states the way the
 * shipper, a driver or a line would, plus helpers for driving the My Orders screen under
 * Robolectric. The order steps call the server directly with the stored login token, so a test
 * must log in first. The screen helpers idle the main looper before and after acting, which lets
 * the tab fragments, adapters and click handlers settle. fromMyOrders stores the screen it opens
 * in orders, for later use by the test.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Orders made and moved on through the server as the shipper, drivers and lines would. */
abstract class OrderTestBase extends AppTestBase {

    /**
     * Ids of a seed driver and a seed line; quote tells them apart by the first digit.
     */
    static final String DRIVER = "201", LINE = "301";

    /**
     * Set only by fromMyOrders.
     */
    MyOrderAcrtivity orders;

    String token() {
        // The token that login stored; it is empty when no one is logged in.
        return (String) SpUtils.get(app, "login_token", "");
    }

    /** A new order of the seed shipper (type 1 whole truck, 2 part load), waiting; returns its id. */
    String newOrder(int type) {
        // Both order kinds get the same route and goods; only the endpoint differs.
        serverCall(type == 1 ? "carload" : "lessThanCarload", "token", token(), "starProvince", "广东省",
                "starCity", "广州市", "starArea", "天河区", "endProvince", "浙江省", "endCity", "杭州市", "endArea", "西湖区",
                "goodsType", "普货", "goodsTon", "5", "goodsSquare", "12", "receipt", "1", "description", "轻放",
                "carType", "高栏", "takeGoods", "1", "sengGoods", "0", "money", "1750.0", "daoDaShiJian", "不限");
        // Finds the new id by fetching one waiting order from page one, which relies on the newest
        // order being listed first.
        return serverCall("orderMy", "token", token(), "page", "1", "pageNum", "1", "state", "wait")
                .getAsJsonObject("data").getAsJsonArray("dataList").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A driver (2xx) takes the order at his price (2); a line (3xx) takes it and quotes the real freight (3). */
    void quote(String id, String who, String money) {
        serverCall("driverAccept", "driverId", who, "id", id, "money", money);
        // A line also has to send its quote after accepting; a driver's accept already carries his
        // price.
        if (who.startsWith("3")) serverCall("driverQuote", "driverId", who, "id", id, "money", money);
    }

    /** Quoted and paid offline: under way (4); then the driver moves it on to the given states. */
    void underway(String id, String who, String... states) {
        quote(id, who, "1500");
        // payWay 3 is the offline payment, which is what puts the order under way with no payment
        // notification.
        serverCall("pay", "token", token(), "orderId", id, "payWay", "3");
        // Each state is sent by the same driver or line, in the order given.
        for (String s : states) serverCall("driverState", "driverId", who, "id", id, "orderState", s);
    }

    /** Delivered, signed for by the shipper: completed (8). */
    void completed(String id, String who) {
        // State 7 is set by the driver; only then does the shipper's change to 8 complete the
        // order.
        underway(id, who, "7");
        serverCall("orderChange", "token", token(), "id", id, "orderState", "8");
    }

    JsonObject order(String id) {
        return serverCall("orderView", "token", token(), "id", id).getAsJsonObject("data");
    }

    int state(String id) {
        // The server reports the state as ordersState.
        return order(id).get("ordersState").getAsInt();
    }

    /** My Orders, opened from the home screen's menu. */
    MyOrderAcrtivity openMyOrders() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_my_order);
        return (MyOrderAcrtivity) follow(main);
    }

    /** Opens My Orders at the tab, waits for its rows, opens the first as the user would and waits for its order. */
    Activity fromMyOrders(int tab, int rows, int orderNoView) {
        orders = openMyOrders();
        click(orders, tab);
        ListView listView = list(orders).getRefreshableView();
        // rows + 2 counts the header and footer positions, so the wait ends only when exactly that
        // many orders show.
        waitUntil(() -> listView.getAdapter().getCount() == rows + 2);
        clickRow(listView, 1);
        Activity detail = follow(orders);
        // Passing 0 as orderNoView skips the wait for the order number to load.
        waitUntil(() -> orderNoView == 0 || text(detail, orderNoView).length() > 0);
        return detail;
    }

    static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(activity, id));
        return texts;
    }

    /** The list of the tab that shows (every tab's list has the same id). */
    static PullToRefreshListView list(Activity orders) {
        // Idling first lets a pending tab switch finish, so the visible child is the new tab's.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) orders.findViewById(R.id.my_order_content);
        int i = 0;
        while (content.getChildAt(i).getVisibility() != View.VISIBLE) i++;
        // The first visible child of the content wins; the loop above walks the children in order.
        return (PullToRefreshListView) content.getChildAt(i).findViewById(R.id.listview_order_list);
    }

    static void clickRow(ListView listView, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The view passed in is newly inflated, and the position doubles as the row id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over the list: down pulls from the top, up from the end. */
    static void pull(PullToRefreshListView view, boolean down) {
        shadowOf(Looper.getMainLooper()).idle();
        // Events are stamped 0, 20, 40 and 60 ms after the down time. The y values for a pull down
        // are 200, 220, 400, 400; for a pull up they are 200, 180, 0, 0, all at x 50.
        long downTime = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] dy = {0, 20, 200, 200};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 20, actions[i], 50, 200 + (down ? dy[i] : -dy[i]), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A detail screen opened for the order as a My Orders row opens it, once the order has loaded. */
    static <T extends Activity> T detail(Class<T> type, String id, int orderNoView) {
        // Opens the screen with the orderDataID extra, the same extra a My Orders row passes.
        T activity = start(type, new Intent().putExtra("orderDataID", id));
        waitUntil(() -> text(activity, orderNoView).length() > 0);
        return activity;
    }

    static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Clicks a view of the dialog that shows, or its button (e.g. AlertDialog.BUTTON_POSITIVE). */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a message when the latest dialog has already been closed.
        assertTrue("no dialog shows", dialog.isShowing());
        (id < 0 ? ((AlertDialog) dialog).getButton(id) : dialog.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast, whatever its text (some of the app's toasts are empty). */
    static String nextToast(Runnable action) {
        // Counting toasts instead of comparing text also notices a toast whose text matches the
        // previous one or is empty.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }
}
