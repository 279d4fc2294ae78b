/*
 * Tests the detail screen of part-load orders, created with newOrder(2) and quoted or accepted by
 * LINE through the OrderTestBase helpers. The helpers set the server state, open the detail by
 * order id and read back the order's state from the server. Each test checks the texts shown, what
 * the left and right buttons do in each state, and the state after paying or cancelling.
 */
package com.quatavio.hyehome.activity;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatavio.hyehome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A part-load order waiting for confirmation: the line's quote, its buttons by state, paying. */
public class ToConfirmedLDTest extends OrderTestBase {

    @Test
    public void lineQuoteIsAgreedAndPaidOfflineFromMyOrders() {
        loginSeedShipper();
        String id = newOrder(2);
        // The line's quote of 1600 puts the order under the confirmed tab. fromMyOrders opens its
        // row 1 there.
        quote(id, LINE, "1600");
        ToConfirmedLDDetailActivity detail = (ToConfirmedLDDetailActivity) fromMyOrders(R.id.radio_confirmed, 1,
                R.id.tv_toconfirmed_detail_id);
        assertEquals(asList("广杭快线物流", "是", "否", "不限", "运费：1600.0元", "同意并支付", "联系物流公司"),
                texts(detail, R.id.tv_toconfirmed_detail_driver, R.id.tv_underway_take_goods, R.id.tv_underway_send_goods,
                        R.id.tv_date_arrive, R.id.tv_toconfirmed_detail_money, R.id.tv_to_confirmed_left,
                        R.id.tv_to_confirmed_right));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_see_tyd).getVisibility());
        click(detail, R.id.tv_to_confirmed_left);
        // Offline payment finishes the detail and moves the order to state 4. The confirmed list
        // then reloads empty and toasts.
        clickInDialog(R.id.layout_pay_offline);
        waitUntil(() -> ShadowToast.showedToast("选择线下支付成功 "));
        assertTrue(detail.isFinishing());
        assertEquals(4, state(id));
        waitForToast("没有相关订单");
    }

    @Test
    public void buttonsFollowTheOrderState() {
        loginSeedShipper();
        String id = newOrder(2);
        ToConfirmedLDDetailActivity waiting = detail(ToConfirmedLDDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        // Before any quote, the screen shows the reference freight of 1750 and hides the pickup
        // tips, and the left button only toasts.
        assertEquals("参考运费：1750.0元", text(waiting, R.id.tv_toconfirmed_detail_money));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_take_goods_tips).getVisibility());
        click(waiting, R.id.tv_to_confirmed_left);
        waitForToast("等待物流公司接单");

        // Once the line accepts, the left button dials the line's phone and the right one cancels
        // shipment, which returns the order to state 0.
        serverCall("driverAccept", "driverId", LINE, "id", id);
        ToConfirmedLDDetailActivity taken = detail(ToConfirmedLDDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        assertEquals("请等待物流公司上门提货，然后确定实际运费", text(taken, R.id.tv_take_goods_tips));
        click(taken, R.id.tv_to_confirmed_left);
        Intent call = shadowOf(taken).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
        click(taken, R.id.tv_to_confirmed_right);
        assertEquals("确定取消发货吗？", dialogMessage());
        clickInDialog(BUTTON_POSITIVE);
        waitForToast("取消 发货成功");
        assertTrue(taken.isFinishing());
        assertEquals(0, state(id));
    }

    @Test
    public void quotedOrderShowsTheWaybillAndAlipayComesBackUnpaid() {
        loginSeedShipper();
        String id = newOrder(2);
        quote(id, LINE, "1600");
        // After the line uploads a waybill image, the waybill button passes its path to the
        // viewer.
        serverCall("driverImage", "driverId", LINE, "id", id, "tuoYunDan", "seed/line301.png");
        ToConfirmedLDDetailActivity detail = detail(ToConfirmedLDDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        click(detail, R.id.tv_see_tyd);
        Intent waybill = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookTuoYunDanActivity.class.getName(), waybill.getComponent().getClassName());
        assertEquals("seed/line301.png", waybill.getStringExtra("tuoyundan_url"));
        click(detail, R.id.tv_to_confirmed_right);
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());

        // Alipay comes back unpaid. The pay number is set and the order moves to state 3, but the
        // detail stays open.
        nextToast(() -> {
            click(detail, R.id.tv_to_confirmed_left);
            clickInDialog(R.id.layout_pay_alipay);
        });
        assertTrue(detail.payNo != null);
        assertFalse(detail.isFinishing());
        assertEquals(3, state(id));
    }
}
