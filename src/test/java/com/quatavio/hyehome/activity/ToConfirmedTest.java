/*
 * Tests the detail screen of whole-truck orders, created with newOrder(1) and quoted by DRIVER.
 * They cover its texts, each payment way, closing, cancelling and re-sending, a pushed quote, and
 * an order whose state changed elsewhere. Payment results are read back through serverCall: the
 * order's payway and state, the user's balance and the latest business record. Results from
 * outside apps are fed in by hand, through receiveResult for UnionPay and through weChatAnswer for
 * WeChat.
 */
package com.quatavio.hyehome.activity;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;
import com.quatavio.hyehome.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A whole-truck order waiting for confirmation: the quote, paying it, closing or cancelling it. */
public class ToConfirmedTest extends OrderTestBase {

    @Test
    public void balancePaysTheDriversQuoteFromMyOrders() {
        loginSeedShipper();
        String id = newOrder(1);
        quote(id, DRIVER, "800");
        ToConfirmedDetailActivity detail = (ToConfirmedDetailActivity) fromMyOrders(R.id.radio_confirmed, 1,
                R.id.tv_toconfirmed_detail_id);
        // The expected row joins the order's own number with the seeded order's fields and the
        // driver's 800 quote.
        assertEquals(asList(order(id).get("orderno").getAsString(), "广东省广州市天河区", "5 吨12 方", "高栏", "是",
                "李师傅", "13900000001", "轻放", "800.0元"), texts(detail, R.id.tv_toconfirmed_detail_id,
                R.id.tv_toconfirmed_detail_start, R.id.tv_toconfirmed_detail_gg, R.id.tv_toconfirmed_car_type,
                R.id.tv_toconfirmed_detail_back, R.id.tv_toconfirmed_detail_driver, R.id.tv_toconfirmed_detail_phone,
                R.id.tv_toconfirmed_detail_other, R.id.tv_toconfirmed_detail_money));

        click(detail, R.id.tv_confirmed_pay);
        clickInDialog(R.id.layout_pay_balance);
        // Paying 800 from the balance sets payway 4, leaves a balance of 200 and writes a record
        // of 800.00.
        waitUntil(() -> ShadowToast.showedToast("选择余额支付成功 "));
        assertTrue(detail.isFinishing());
        assertEquals("4", order(id).get("payway") + "");
        assertEquals(200.0, serverCall("userInfo", "token", token()).getAsJsonObject("data").get("balance").getAsDouble(), 0);
        assertEquals("\"800.00\"", record().get("payMoney") + "");
        // the list hears updateToConfirmed and reloads without the paid order
        waitForToast("没有相关订单");
        assertEquals(2, list(orders).getRefreshableView().getCount());
    }

    @Test
    public void balanceTooLowThenOfflineIsChosen() {
        loginSeedShipper();
        String id = newOrder(1);
        // A quote of 1800 is more than the balance. The payment is refused, the order stays in
        // state 2 and the pay-way dialog stays open, so offline can be picked next.
        quote(id, DRIVER, "1800");
        ToConfirmedDetailActivity detail = detail(ToConfirmedDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        click(detail, R.id.tv_confirmed_pay);
        clickInDialog(R.id.layout_pay_balance);
        waitForToast("余额不足，请充值");
        assertEquals(2, state(id));

        clickInDialog(R.id.layout_pay_offline);
        waitForToast("选择线下支付成功 ");
        assertTrue(detail.isFinishing());
        assertEquals("3", order(id).get("payway") + "");
        // Offline payment sets payway 3 on the order, while the business record carries payType 4.
        assertEquals("4", record().get("payType") + "");
    }

    @Test
    public void alipayAndUnionPayComeBackUnpaid() {
        loginSeedShipper();
        String id = newOrder(1);
        quote(id, DRIVER, "800");
        ToConfirmedDetailActivity detail = detail(ToConfirmedDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        // Alipay: the order is confirmed (3) first, then the stand-in answers "cancelled" and the screen toasts
        nextToast(() -> {
            click(detail, R.id.tv_confirmed_pay);
            clickInDialog(R.id.layout_pay_alipay);
        });
        assertEquals(3, state(id));
        assertFalse(detail.isFinishing());

        // UnionPay starts its plugin for a result. The test builds that PayActivity from the same
        // intent and hands its result back to the detail.
        click(detail, R.id.tv_confirmed_pay);
        clickInDialog(R.id.layout_pay_up);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult plugin = shadowOf(detail).getNextStartedActivityForResult();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, plugin.intent).setup().get();
        shadowOf(detail).receiveResult(plugin.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitForToast("用户取消了支付");
        assertFalse(detail.isFinishing());
        assertEquals(3, state(id));
    }

    @Test
    public void weChatPaymentEndsOnlyWithItsResultScreen() {
        loginSeedShipper();
        String id = newOrder(1);
        quote(id, DRIVER, "800");
        ToConfirmedDetailActivity detail = detail(ToConfirmedDetailActivity.class, id, R.id.tv_toconfirmed_detail_id);
        click(detail, R.id.tv_confirmed_pay);
        clickInDialog(R.id.layout_pay_wuchat);
        // The WeChat choice only prepares the payment: a pay number is set and the order moves to
        // state 3.
        waitUntil(() -> detail.payNo != null && state(id) == 3);
        // no WeChat app here: nothing more happens, the order stays unpaid
        assertFalse(detail.isFinishing());

        // A cancel answer shows the cancelled text and leaves the detail open.
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付已取消", text(cancelled, R.id.weixin_result));
        assertFalse(detail.isFinishing());

        // The server is told the pay number was paid. The OK answer after it then finishes the
        // detail and leaves payway 2.
        serverCall("payNotify", "payno", detail.payNo);
        WXPayEntryActivity paid = start(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK));
        assertEquals("支付成功", text(paid, R.id.weixin_result));
        assertTrue(detail.isFinishing());
        assertEquals("2", order(id).get("payway") + "");
    }

    @Test
    public void closingAndCancellingNeedWhatTheyNeed() {
        loginSeedShipper();
        String waiting = newOrder(1);
        ToConfirmedDetailActivity detail = detail(ToConfirmedDetailActivity.class, waiting, R.id.tv_toconfirmed_detail_id);
        // Without a quote, both paying and cancel-and-resend toast that no driver has quoted,
        // while closing works and sets state 0.
        assertEquals("无报价", text(detail, R.id.tv_toconfirmed_detail_money));
        click(detail, R.id.tv_confirmed_pay);
        waitForToast("还没有司机报价");
        click(detail, R.id.tv_reset_order);
        assertEquals("确定取消订单吗？", dialogMessage());
        clickInDialog(BUTTON_POSITIVE);
        waitForToast("还没有司机报价");
        click(detail, R.id.tv_close_order);
        assertEquals("确定关闭订单吗？", dialogMessage());
        clickInDialog(BUTTON_POSITIVE);
        waitForToast("关闭订单成功");
        assertTrue(detail.isFinishing());
        assertEquals(0, state(waiting));

        String quoted = newOrder(1);
        quote(quoted, DRIVER, "800");
        ToConfirmedDetailActivity other = detail(ToConfirmedDetailActivity.class, quoted, R.id.tv_toconfirmed_detail_id);
        // With a quote, cancel-and-resend returns the order to state 1 and removes its money and
        // driver name.
        click(other, R.id.tv_reset_order);
        clickInDialog(BUTTON_POSITIVE);
        waitForToast("取消重发成功");
        JsonObject again = order(quoted);
        assertEquals(1, again.get("ordersState").getAsInt());
        assertFalse(again.has("money") || again.has("driverName"));
    }

    @Test
    public void stateChangedElsewhereAsksToRefresh() {
        loginSeedShipper();
        String id = newOrder(1);
        underway(id, DRIVER);
        // Opening by id an order already under way raises the refresh dialog. Backing out of it
        // finishes the detail.
        ToConfirmedDetailActivity detail = start(ToConfirmedDetailActivity.class, new Intent().putExtra("orderDataID", id));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单状态已改变，请刷新列表后再操作", dialogMessage());
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pushedQuoteCanBeAgreedOrTurnedDown() {
        loginSeedShipper();
        String id = newOrder(1);
        quote(id, DRIVER, "800");
        // the message centre opens a pushed order with its data and keyPush
        Intent pushed = new Intent().putExtra("keyPush", true)
                .putExtra("orderData", new Gson().fromJson(order(id), MyOrderDetailsEntity.class));
        ToConfirmedDetailActivity detail = start(ToConfirmedDetailActivity.class, pushed);
        // A pushed order opens with the quote dialog. Agreeing to it opens the pay-way dialog.
        assertEquals("800.0元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_quote_price)).getText().toString());
        clickInDialog(R.id.btn_quote_agree);
        assertTrue(detail.payWayDialog.isShowing());

        // A second push of the same order is turned down, which re-sends it to state 1.
        start(ToConfirmedDetailActivity.class, pushed);
        clickInDialog(R.id.btn_quote_no);
        waitForToast("取消重发成功");
        assertEquals(1, state(id));
    }

    /**
     * Returns the first entry of page one, at one entry per page, from the user's business
     * records.
     */
    JsonObject record() {
        return serverCall("businessRecord", "token", token(), "page", "1", "pageNum", "1").getAsJsonObject("data")
                .getAsJsonArray("dataList").get(0).getAsJsonObject();
    }

    /** What the WeChat app sends to the app's pay result screen, in the SDK's own form. */
    static Intent weChatAnswer(int errCode) {
        // The error code is written into the extras through the SDK's own toBundle. The other
        // extras are sent as fixed values.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        int version = 0x27000D41;
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }
}
