/*
 * Checks the My Orders screen: which orders each of its four tabs lists and in what order, the
 * text of their rows, and the detail screen each row opens. Orders are put in each state through
 * the server with the OrderTestBase helpers before the screen opens. Paging loads ten orders at a
 * time; pulling down reloads the first page and pulling up from the end loads the next. The static
 * row and opens helpers read whichever tab list is showing, so a tab switch must come before them.
 */
package com.quatavio.hyehome.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** My Orders, its four tabs, paging, and the screen a row opens. */
public class MyOrdersTest extends OrderTestBase {

    @Test
    public void eachTabListsItsOrdersAndOpensTheirScreens() {
        loginSeedShipper();
        // Each order is made in the state one tab is meant to show. Orders are listed newest
        // first, so an order made later sits higher in its tab.
        String quoted = newOrder(1);
        quote(quoted, DRIVER, "1800");
        String part = newOrder(2);
        String byCard = newOrder(1);
        quote(byCard, DRIVER, "900");
        // Card payment (payWay 5) only takes effect once payNotify is sent with the payno that pay
        // returned.
        serverCall("payNotify", "payno", serverCall("pay", "token", token(), "orderId", byCard, "payWay", "5")
                .getAsJsonObject("data").get("payno").getAsString());
        String moving = newOrder(1);
        underway(moving, DRIVER);
        String done = newOrder(2);
        completed(done, LINE);
        String cancelled = newOrder(1);
        serverCall("orderChange", "token", token(), "id", cancelled, "orderState", "0");

        MyOrderAcrtivity orders = openMyOrders();
        // In the waiting tab the part-load order, made after the quoted one, is at position 1. The
        // card-paid order is gone from this tab once paid.
        assertEquals(asList("散货", "广东省广州市", "浙江省杭州市", "普货", "等待专线接单"), row(orders, 1).subList(1, 6));
        assertEquals(asList("整车", "广东省广州市", "浙江省杭州市", "普货", "已有司机接单    报价：1800.00元"),
                row(orders, 2).subList(1, 6));
        // Element 0 is the creation time, written with minutes but no seconds.
        assertTrue(row(orders, 1).get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("ToConfirmedLDDetailActivity " + part, opens(orders, 1));
        assertEquals("ToConfirmedDetailActivity " + quoted, opens(orders, 2));

        click(orders, R.id.radio_underway);
        // The offline-paid order was made after the card-paid one, so it is at position 1 and the
        // card-paid order at position 2.
        assertEquals("已确认，已选择线下支付", row(orders, 1).get(5));
        assertEquals("已确认，银行卡支付，已付款", row(orders, 2).get(5));
        assertEquals("UnderwayDetailActivity " + moving, opens(orders, 1));

        click(orders, R.id.radio_completed);
        assertEquals("已完成", row(orders, 1).get(5));
        assertEquals("CompletedDetailActivity " + done, opens(orders, 1));

        click(orders, R.id.radio_canceled);
        assertEquals("已取消", row(orders, 1).get(5));
        assertEquals("CanceledDetailActivity " + cancelled, opens(orders, 1));
    }

    @Test
    public void pagesByTenUntilNoMoreAndReloadsOnPullDown() {
        loginSeedShipper();
        // Eleven orders with a page size of ten: the first page shows ten, and the count of 12
        // adds the header and footer positions.
        for (int i = 0; i < 11; i++) newOrder(1);
        MyOrderAcrtivity orders = openMyOrders();
        PullToRefreshListView list = list(orders);
        ListView listView = list.getRefreshableView();
        waitUntil(() -> listView.getAdapter().getCount() == 12);

        newOrder(2);
        pull(list, true);
        // A pull down reloads page one: still ten rows, now headed by the new part-load order.
        waitUntil(() -> listView.getAdapter().getCount() == 12 && row(orders, 1).get(1).equals("散货"));

        listView.setSelection(10);
        pull(list, false);
        // Page two holds the 2 orders of the 12 that page one leaves out, so the count becomes 12
        // + 2 = 14.
        waitUntil(() -> listView.getAdapter().getCount() == 14);
        listView.setSelection(12);
        pull(list, false);
        assertEquals("已经没有更多订单", ShadowToast.getTextOfLatestToast());
        // With nothing left, the toast shows and the list stays in its refreshing state until the
        // looper has run 1000 ms.
        assertTrue(list.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(!list.isRefreshing());

        click(orders, R.id.radio_underway);
        // The seed shipper has no orders under way, so that tab shows its no-orders toast.
        waitForToast("没有相关订单");
    }

    @Test
    public void waitingTabMadeAgainLeavesNoReceiverOnceRemoved() {
        loginSeedShipper();
        FragmentManager fragments = openMyOrders().getSupportFragmentManager();
        Fragment waiting = fragments.findFragmentById(R.id.my_order_content);
        // its view made again (as when it comes back from a back stack), then the tab goes
        fragments.beginTransaction().detach(waiting).commit();
        // Every commit is run right away with executePendingTransactions, because a commit by
        // itself only queues the change.
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(waiting).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().remove(waiting).commit();
        fragments.executePendingTransactions();
        // A receiver for the updateToConfirmed action left registered would still be reported for
        // that intent here.
        assertEquals(0, shadowOf(app).getReceiversForIntent(new Intent("updateToConfirmed")).size());
    }

    /** Visible texts of the row at the list position (1 = first order) of the tab that shows. */
    static List<String> row(MyOrderAcrtivity orders, int position) {
        ListView listView = list(orders).getRefreshableView();
        // Waits until the adapter counts past position + 1, so that position is a real order and
        // not the trailing extra position. Example: position 1 needs a count of at least 3.
        waitUntil(() -> listView.getAdapter().getCount() > position + 1);
        // A new view is inflated for the position, so the texts do not depend on what the list has
        // on screen.
        return visibleTexts(listView.getAdapter().getView(position, null, listView));
    }

    /** The screen a row opens, and the order it is given (its id, or the cancelled tab's whole row). */
    static String opens(MyOrderAcrtivity orders, int position) {
        clickRow(list(orders).getRefreshableView(), position);
        Intent next = shadowOf(orders).getNextStartedActivity();
        MyOrderEntity row = (MyOrderEntity) next.getSerializableExtra("orderData");
        // The greedy pattern strips everything up to the last dot, leaving the simple class name.
        // Most screens are given only the id as orderDataID, so row is null and that extra is
        // used.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " "
                + (row == null ? next.getStringExtra("orderDataID") : row.getId());
    }
}
