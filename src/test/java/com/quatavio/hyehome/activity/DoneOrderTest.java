/*
 * Checks the completed and cancelled order detail screens reached from My Orders. Each test logs
 * in as the seed shipper and creates orders. It moves them through their states with direct server
 * calls, then opens a detail screen. It checks both the screen's fields and what the server holds
 * after each tap. An order done by DRIVER reorders as a truck source, while one done by LINE shows
 * a company label and passes a line entity.
 */
package com.quatavio.hyehome.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.model.bean.CarsourceEntity;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Completed orders, rating the driver or line, cancelled orders. */
public class DoneOrderTest extends OrderTestBase {

    @Test
    public void completedOrderFromMyOrdersShowsItsReceiptAndOrdersAgain() {
        loginSeedShipper();
        String id = newOrder(1);
        completed(id, DRIVER);
        // Stores a receipt photo path for the order, which the receipt button then passes on as
        // write_photo_url.
        serverCall("driverImage", "driverId", DRIVER, "id", id, "writePhoto", "seed/banner2.png");
        CompletedDetailActivity detail = (CompletedDetailActivity) fromMyOrders(R.id.radio_completed, 1,
                R.id.tv_completed_detail_id);
        // The sign time is today's date, because the order was completed during the test.
        assertEquals(asList(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"), "线下支付"),
                texts(detail, R.id.tv_completed_detail_sign_time, R.id.tv_completed_detail_payway));

        click(detail, R.id.tv_look_receipt);
        assertEquals("seed/banner2.png", shadowOf(detail).getNextStartedActivity().getStringExtra("write_photo_url"));
        click(detail, R.id.tv_give_him_order);
        // Ordering again opens the whole-truck publish form, filled with the driver's route, id
        // and truck type.
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishZhengCheActivity.class.getName(), again.getComponent().getClassName());
        CarsourceEntity filled = (CarsourceEntity) again.getSerializableExtra("carsourceData");
        assertEquals(asList("广州市", "杭州市", DRIVER, "高栏"),
                asList(filled.getStarCity(), filled.getEndCity(), filled.getDriverId(), filled.getCarType()));

        String part = newOrder(2);
        // Completed by LINE instead of DRIVER, so the screen labels a company and ordering again
        // carries a SpecialLineEntity for that line.
        completed(part, LINE);
        CompletedDetailActivity partDetail = detail(CompletedDetailActivity.class, part, R.id.tv_completed_detail_id);
        assertEquals("公司：", text(partDetail, R.id.tv_driver_name));
        click(partDetail, R.id.tv_give_him_order);
        SpecialLineEntity line = (SpecialLineEntity) shadowOf(partDetail).getNextStartedActivity()
                .getSerializableExtra("specialLineData");
        assertEquals(LINE, line.getDriverId());
    }

    @Test
    public void ratingIsGivenOnceAndThenShownReadOnly() {
        loginSeedShipper();
        String id = newOrder(1);
        completed(id, DRIVER);
        CompletedDetailActivity detail = detail(CompletedDetailActivity.class, id, R.id.tv_completed_detail_id);
        click(detail, R.id.tv_appraise_bnt);
        OrderAppraiseActivity rate = (OrderAppraiseActivity) follow(detail);
        // The driver's figures arrive asynchronously, so the count text filling in shows the
        // screen has loaded.
        waitUntil(() -> text(rate, R.id.tv_appraise_count).length() > 0);
        assertEquals(asList("李师傅", "4.6", "订单数：12单", "请选择评价:"), texts(rate, R.id.tv_appraise_company,
                R.id.tv_appraise_fen, R.id.tv_appraise_count, R.id.tv_select_appraise));
        rate.orderRatingBar.setRating(4);
        click(rate, R.id.tv_submit_appraise);
        waitForToast("评价成功");
        assertTrue(rate.isFinishing());
        JsonObject rated = order(id);
        // Rating marks the order with isCredit 2 and raises the driver's rating count from the 12
        // shown to 13.
        assertEquals(2, rated.get("isCredit").getAsInt());
        assertEquals(13, serverCall("driverInfo", "driverId", DRIVER).getAsJsonObject("data").get("numCredit").getAsInt());

        // Reopened, the screen loads the stored rating. The bar shows 4 and is an indicator, so it
        // can no longer be changed, and submitting only gives the already-rated toast.
        click(detail, R.id.tv_appraise_bnt);
        OrderAppraiseActivity again = (OrderAppraiseActivity) follow(detail);
        waitUntil(() -> text(again, R.id.tv_submit_appraise).equals("已评价"));
        assertEquals("本单评价分数 :", text(again, R.id.tv_select_appraise));
        assertEquals(4, again.orderRatingBar.getRating(), 0);
        assertTrue(again.orderRatingBar.isIndicator());
        click(again, R.id.tv_submit_appraise);
        waitForToast("订单已评价");
    }

    @Test
    public void cancelledOrderIsPublishedAgainOrDeleted() {
        loginSeedShipper();
        String first = newOrder(2), second = newOrder(1);
        for (String id : new String[] {first, second}) {
            // Order state 0 cancels each order.
            serverCall("orderChange", "token", token(), "id", id, "orderState", "0");
        }
        CanceledDetailActivity detail = (CanceledDetailActivity) fromMyOrders(R.id.radio_canceled, 2,
                R.id.tv_canceled_detail_id);
        ListView listView = list(orders).getRefreshableView();
        assertEquals("广东省广州市天河区", text(detail, R.id.tv_canceled_detail_start));
        click(detail, R.id.tv_republish_order);
        waitForToast("重新发布订单成功");
        assertTrue(detail.isFinishing());
        // The detail shown was for the second order, which republishing puts back into state 1.
        assertEquals(1, state(second));
        // One cancelled order is left: a count of 3 is its row plus the header and footer rows.
        waitUntil(() -> listView.getAdapter().getCount() == 3);

        clickRow(listView, 1);
        CanceledDetailActivity other = (CanceledDetailActivity) follow(orders);
        assertEquals("公司：", text(other, R.id.tv_driver_name));
        click(other, R.id.tv_delete_order);
        waitUntil(() -> ShadowToast.showedToast("删除订单成功"));
        assertTrue(other.isFinishing());
        // The deleted order no longer comes back with the success code.
        assertFalse(serverCall("orderView", "token", token(), "id", first).get("code").getAsInt() == 10000);
        // With one order deleted and the other republished, the cancelled tab is empty and shows
        // the no-orders toast.
        waitForToast("没有相关订单");
    }
}
