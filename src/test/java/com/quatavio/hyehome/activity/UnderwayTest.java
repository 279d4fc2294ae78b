package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.quatavio.hyehome.R;

import org.junit.Test;

/** J19 and J20: an order under way, the driver on the map, signing for the goods. */
public class UnderwayTest extends OrderTestBase {

    @Test
    public void explore() {
        loginSeedShipper();
        String id = newOrder(1);
        underway(id, DRIVER, "7");
        MyOrderAcrtivity orders = openMyOrders();
        click(orders, R.id.radio_underway);
        ListView lv = list(orders).getRefreshableView();
        waitUntil(() -> lv.getAdapter().getCount() == 3);
        clickRow(lv, 1);
        UnderwayDetailActivity detail = (UnderwayDetailActivity) follow(orders);
        waitUntil(() -> detail.orderDetails != null);
        System.out.println(visibleTexts(detail.getWindow().getDecorView()));
        click(detail, R.id.tv_logistics_info);
        Activity map = follow(detail);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println(visibleTexts(map.getWindow().getDecorView()));
    }
}
