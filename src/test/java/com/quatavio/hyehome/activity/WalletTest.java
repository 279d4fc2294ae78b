/*
 * Drives the wallet screens of a logged-in seed shipper under Robolectric. Each test types into a
 * screen, clicks, and checks the toast it shows. It then reads the server back through serverCall
 * to confirm balances, cards and records. The helpers give the shared path: openWallet goes from
 * the person centre to the wallet, openFromWallet goes one step further, paidTopUp pays an order
 * server-side, addCard and smsCode set up a withdrawal, and records lists history. pull fakes
 * finger drags so the pull-to-refresh lists page as they would on a device. login() runs before
 * every test, and each test's asserts start from a balance of 1000.0.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.common.util.SpUtils;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Wallet, top-up, withdrawal, bank cards, transaction and withdrawal records. */
public class WalletTest extends AppTestBase {

    /**
     * Sixteen digits, the length the card form accepts; its last four, 1234, are what the card
     * list and the withdrawal rows show.
     */
    private static final String CARD = "6222020200001234";
    /** A card list answer that carries no data at all. */
    private static final byte[] NO_DATA = "{\"code\":10000,\"data\":null}".getBytes();

    /**
     * The login token that login() left in shared preferences, or an empty string when there is
     * none; every per-user serverCall sends it.
     */
    private String token() {
        return (String) SpUtils.get(app, "login_token", "");
    }

    /**
     * Runs everything queued on the main looper, so posted callbacks and list updates land before
     * the next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void login() {
        loginSeedShipper();
    }

    /** Opens the wallet from the person centre. */
    private WalletActivity openWallet() {
        // follow gives the activity that the last click started; the cast holds because the wallet
        // button opens WalletActivity.
        PersonCenterActivity centre = start(PersonCenterActivity.class, null);
        click(centre, R.id.wallet_bnt);
        return (WalletActivity) follow(centre);
    }

    /** Opens one of the wallet's screens by its button. */
    private Activity openFromWallet(int button) {
        WalletActivity wallet = openWallet();
        click(wallet, button);
        return follow(wallet);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only for checks that toast during the click itself; anything that waits for the server uses
     * waitForToast instead.
     */
    private static void clickExpecting(Activity activity, int id, String toast) {
        click(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private double serverBalance() {
        return serverCall("userInfo", "token", token()).getAsJsonObject("data").get("balance").getAsDouble();
    }

    /**
     * recharge only creates an unpaid order (payWay 1) and returns its payno; the payNotify for
     * that payno is what credits the balance, as topUpChecksTheAmountAndEveryWayComesBackUnpaid
     * shows.
     */
    private void paidTopUp(String money) {
        JsonObject topUp = serverCall("recharge", "token", token(), "money", money, "payWay", "1");
        serverCall("payNotify", "payno", topUp.getAsJsonObject("data").get("payno").getAsString());
    }

    /**
     * Adds a type 1 card for the logged-in user straight on the server and returns its id, which
     * withdraw takes as bankcardId.
     */
    private String addCard() {
        return serverCall("bankcardAdd", "token", token(), "fullName", "张三", "bankName", "示例银行",
                "bankAccount", CARD, "type", "1").getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Reads the code sent to the seed phone for this SMS type from the first outbox entry;
     * withdrawals use type 4.
     */
    private static String smsCode(String type) {
        return serverCall("smsOutbox", "userPhone", "13800000000", "type", type).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("code").getAsString();
    }

    /**
     * An answer with no dataList counts as no records, so size() gives 0 instead of failing on the
     * null from getAsJsonArray.
     */
    private JsonArray records(String action) {
        JsonObject data = serverCall(action, "token", token()).getAsJsonObject("data");
        return data.has("dataList") ? data.getAsJsonArray("dataList") : new JsonArray();
    }

    /**
     * Pulls the list as a finger would: down from the top (refresh), or up (more) in two drags, the
     * first scrolling the rows to their end.
     */
    private static void pull(PullToRefreshListView list, boolean down) {
        // A pull down starts at drag 1, so it makes one drag; a pull up makes two. Each drag is
        // 100 moves 10 ms apart from y 400: 10 px each, 400 to 1400, down; 20 px each, 400 to
        // -1600, up.
        for (int drag = down ? 1 : 0; drag < 2; drag++) {
            // Lets the previous drag's scroll or load settle before the next ACTION_DOWN.
            idle();
            long downTime = SystemClock.uptimeMillis();
            float y = 400;
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100, y, 0));
            for (int i = 1; i <= 100; i++) {
                y += down ? 10 : -20;
                list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            // The lift comes 10 ms after the 100th move, at 1010 ms, so the event times stay in
            // order.
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 1010, MotionEvent.ACTION_UP, 100, y, 0));
        }
        // Runs the refresh or load that the last lift started.
        idle();
    }

    @Test
    public void walletShowsBalanceOpensItsScreensAndRereadsAfterTopUp() {
        WalletActivity wallet = openWallet();
        // The seed shipper's balance is 1000.0 when the wallet opens.
        assertEquals("1000.0", text(wallet, R.id.tv_user_balance));
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_balance_tips).getVisibility());
        int[] buttons = {R.id.bnt_wallet_present, R.id.tv_business_record, R.id.tv_present_record,
                R.id.tv_bind_bank_card};
        Class<?>[] screens = {WalletPresentActivity.class, WalletBusinessRecordActivity.class,
                WalletPresentRecordActivity.class, WalletBindBankCardActivity.class};
        // getNextStartedActivity consumes each intent, so every click is checked against the one
        // screen it started.
        for (int i = 0; i < buttons.length; i++) {
            click(wallet, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }

        // a WeChat top-up that the provider reports paid: the server's notify, then WeChat's result broadcast;
        // earlier top-ups of 0.1 and 0.2 leave the balance to the cent
        paidTopUp("0.1");
        // Together with the 20 below, 1000 + 0.1 + 0.2 + 20 must show as exactly 1020.3 once the
        // wallet rereads the balance.
        paidTopUp("0.2");
        click(wallet, R.id.bnt_wallet_recharge);
        // peek leaves the intent queued for follow to open; the wallet asked for request code 2,
        // which receiveResult answers later.
        IntentForResult forResult = shadowOf(wallet).peekNextStartedActivityForResult();
        assertEquals(2, forResult.requestCode);
        WalletRechargeActivity recharge = (WalletRechargeActivity) follow(wallet);
        type(recharge, R.id.et_recharge_money, "20");
        click(recharge, R.id.tv_weixin_way);
        // payNo is set once the server answers the WeChat order, and payNotify needs it.
        waitUntil(() -> recharge.payNo != null);
        serverCall("payNotify", "payno", recharge.payNo);
        // setPackage keeps the broadcast to the app's own receivers; on it, recharge shows its
        // success toast, finishes and returns 10001.
        recharge.sendBroadcast(new Intent("actionWeiXinPay").setPackage(recharge.getPackageName()));
        idle();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        assertEquals(10001, shadowOf(recharge).getResultCode());

        // A one-element array, because the anonymous receiver can only write through an
        // effectively final reference.
        boolean[] broadcast = {false};
        // Registered before the result is delivered, so the updateUserInfo broadcast awaited below
        // cannot be missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = true;
            }
        }, new IntentFilter("updateUserInfo"));
        // Hands recharge's 10001 back to the wallet under the saved request; the balance reread
        // and the updateUserInfo broadcast both follow it.
        shadowOf(wallet).receiveResult(forResult.intent, 10001, null);
        waitUntil(() -> text(wallet, R.id.tv_user_balance).equals("1020.3"));
        waitUntil(() -> broadcast[0]);
    }

    @Test
    public void topUpChecksTheAmountAndEveryWayComesBackUnpaid() {
        WalletRechargeActivity recharge = (WalletRechargeActivity) openFromWallet(R.id.bnt_wallet_recharge);
        // Each amount stops at its own check: empty, then a lone point, then zero.
        clickExpecting(recharge, R.id.tv_alipay_way, "请输入充值金额");
        type(recharge, R.id.et_recharge_money, ".");
        clickExpecting(recharge, R.id.tv_alipay_way, "输入金额有误");
        type(recharge, R.id.et_recharge_money, "0");
        clickExpecting(recharge, R.id.tv_alipay_way, "金额不能为零");

        type(recharge, R.id.et_recharge_money, "50");
        // Alipay's PayTask always answers 6001 here, so the order stays unpaid, the failure toast
        // shows and the screen stays open.
        click(recharge, R.id.tv_alipay_way);
        waitForToast("充值失败");
        // Kept so this order can be paid by hand at the end.
        String alipayNo = recharge.payNo;
        assertFalse(recharge.isFinishing());

        click(recharge, R.id.tv_weixin_way);
        // WeChat makes a new order with a new payNo; without the result broadcast the screen stays
        // open.
        waitUntil(() -> !alipayNo.equals(recharge.payNo));
        assertFalse(recharge.isFinishing());

        click(recharge, R.id.tv_up_pay);
        // The UnionPay button starts PayActivity for a result. The test runs PayActivity by hand
        // with that intent, and it finishes at once. Its result then goes back to recharge, which
        // reports that the user cancelled.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        IntentForResult union = shadowOf(recharge).getNextStartedActivityForResult();
        Activity pay = start(PayActivity.class, union.intent);
        assertTrue(pay.isFinishing());
        shadowOf(recharge).receiveResult(union.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        // None of the three orders was paid, so the balance is still 1000.0 and there are no
        // transaction records.
        assertEquals(1000.0, serverBalance(), 0);
        assertEquals(0, records("businessRecord").size());

        // only the provider's notify pays a top-up
        serverCall("payNotify", "payno", alipayNo);
        // 1000 + 50 = 1050, and the record shows the amount with two decimals, 50.00.
        assertEquals(1050.0, serverBalance(), 0);
        JsonObject rec = records("businessRecord").get(0).getAsJsonObject();
        assertEquals("账户充值", rec.get("businessName").getAsString());
        assertEquals("50.00", rec.get("getMoney").getAsString());
    }

    @Test
    public void withdrawalChecksAmountCardAndCode() {
        // Added before the screen opens, so its card request finds one card.
        addCard();
        WalletPresentActivity present = (WalletPresentActivity) openFromWallet(R.id.bnt_wallet_present);
        waitUntil(() -> present.cards.size() == 1);
        Spinner spinner = present.findViewById(R.id.spinner_take_money);
        // Selecting, then idling, lets the spinner's listener copy the card's id into bankCardId.
        spinner.setSelection(0);
        idle();
        assertEquals(present.cards.get(0).getId(), present.bankCardId);

        // Each input stops at a different check: empty, a lone point, 1000.01 (one cent over the
        // 1000.0 balance), 1e, zero, and finally a valid 100 with no code.
        clickExpecting(present, R.id.bnt_take_money, "请输入提现金额");
        type(present, R.id.et_present_money, ".");
        clickExpecting(present, R.id.bnt_take_money, "请输入正确的提现金额");
        type(present, R.id.et_present_money, "1000.01");
        clickExpecting(present, R.id.bnt_take_money, "账户余额不足，不能提现");
        type(present, R.id.et_present_money, "1e");
        clickExpecting(present, R.id.bnt_take_money, "请输入合理的提现金额");
        type(present, R.id.et_present_money, "0");
        clickExpecting(present, R.id.bnt_take_money, "金额不能为零");
        type(present, R.id.et_present_money, "100");
        clickExpecting(present, R.id.bnt_take_money, "请填写验证码");

        click(present, R.id.bnt_get_auth_code);
        waitForToast("验证码已发送");
        // One second on the looper's clock moves the countdown label to 58, and the button is not
        // clickable while the countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("重新获取(58)", text(present, R.id.bnt_get_auth_code));
        assertFalse(present.findViewById(R.id.bnt_get_auth_code).isClickable());
        String code = smsCode("4");
        // Any six digits that differ from the real code: 111111 if the real one happens to be
        // 000000.
        type(present, R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        click(present, R.id.bnt_take_money);
        waitForToast("验证码错误或已过期");
        assertFalse(present.isFinishing());

        type(present, R.id.et_auth_code, code);
        click(present, R.id.bnt_take_money);
        waitForToast("提交成功，请等待审核");
        assertTrue(present.isFinishing());
        // 1000 - 100 = 900: the money leaves the balance on submission, before any review.
        assertEquals(900.0, serverBalance(), 0);
        assertEquals("100.00", records("withdrawRecord").get(0).getAsJsonObject().get("payMoney").getAsString());
    }

    @Test
    public void withdrawalWithoutCardIsRefused() {
        WalletPresentActivity present = (WalletPresentActivity) openFromWallet(R.id.bnt_wallet_present);
        // With no card bound, opening the screen alone gives this toast.
        waitForToast("还没绑定银行卡");
        ShadowToast.reset();
        // Feeds the NO_DATA body straight to the screen's inner callback to check that null data
        // gets the same toast instead of an exception.
        present.new BankCardCallback().onSuccess(200, null, NO_DATA);
        assertEquals("还没绑定银行卡", ShadowToast.getTextOfLatestToast());
        // The spinner button refuses when there is no card. With an amount typed so that the
        // amount check passes, submitting stops at the card check.
        clickExpecting(present, R.id.bnt_spinner, "您还没有绑定银行卡,不能提现");
        type(present, R.id.et_present_money, "100");
        clickExpecting(present, R.id.bnt_take_money, "请选择银行卡");
    }

    @Test
    public void bankCardsAreCheckedAddedListedAndDeleted() {
        WalletBindBankCardActivity cards = (WalletBindBankCardActivity) openFromWallet(R.id.tv_bind_bank_card);
        waitForToast("还没有绑定银行卡");
        // The form checks the name, the bank name and the card number, in that order.
        clickExpecting(cards, R.id.bnt_add_bank_card, "请填写户名");
        type(cards, R.id.et_name, "张三");
        clickExpecting(cards, R.id.bnt_add_bank_card, "请填写银行卡名称");
        type(cards, R.id.et_bank_card_name, "示例银行");
        clickExpecting(cards, R.id.bnt_add_bank_card, "请填写银行卡卡号");
        // 14 digits fail, and so do 16 digits split by spaces; only the bare number passes.
        type(cards, R.id.et_bank_card_num, "62220202000012");
        clickExpecting(cards, R.id.bnt_add_bank_card, "银行卡卡号输入有误");
        type(cards, R.id.et_bank_card_num, "6222 0202 0000 1234");
        clickExpecting(cards, R.id.bnt_add_bank_card, "银行卡卡号输入有误");
        type(cards, R.id.et_bank_card_num, CARD);
        // A name holding a character outside the Basic Multilingual Plane, written as a surrogate
        // pair, is refused.
        type(cards, R.id.et_name, "张三\uD83D\uDE00");
        clickExpecting(cards, R.id.bnt_add_bank_card, "请不要输入表情");

        type(cards, R.id.et_name, "张三");
        click(cards, R.id.bnt_add_bank_card);
        waitForToast("添加银行卡成功");
        // A successful add clears the form.
        assertEquals("", text(cards, R.id.et_bank_card_num));
        assertEquals("", text(cards, R.id.et_name));
        waitUntil(() -> cards.bankCards.size() == 1);
        ListView list = ((PullToRefreshListView) cards.findViewById(R.id.listview_bank_card)).getRefreshableView();
        idle();
        // Child 1, at list position 1, is the first card. The list keeps two rows of its own, as
        // the count of 2 with no cards shows.
        View row = list.getChildAt(1);
        List<String> texts = visibleTexts(row);
        assertEquals(List.of("示例银行", "**** **** **** 1234"), texts);

        // A long click on position 1 asks before deleting the card.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除?", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitForToast("还没有绑定银行卡");
        assertEquals(2, list.getCount());
        // A card list answer with null data leaves the list as it is.
        cards.new BankCardListCallback().onSuccess(200, null, NO_DATA);
        assertEquals(2, list.getCount());
        // The card is gone on the server too.
        assertFalse(serverCall("bankcardList", "token", token()).getAsJsonObject("data").has("dataList"));
    }

    @Test
    public void transactionsArePagedWithTheirRows() {
        WalletBusinessRecordActivity page = (WalletBusinessRecordActivity) openFromWallet(R.id.tv_business_record);
        // There are no top-ups yet, so the first load is empty.
        waitForToast("没有相关交易记录");
        // Eleven top-ups of 1 to 11: ten fill the first page and one is left for the next.
        for (int i = 1; i <= 11; i++) {
            paidTopUp(String.valueOf(i));
        }
        PullToRefreshListView list = page.findViewById(R.id.listview_business_record);
        pull(list, true);
        waitUntil(() -> page.records.size() == 10);
        idle();
        long now = System.currentTimeMillis();
        // The first record row is the newest top-up, +11.00, dated today.
        assertEquals(List.of(DateUtil.getWeek(now), DateUtil.format(now, "yyyy-MM-dd"), "+11.00", "账户充值"),
                visibleTexts(list.getRefreshableView().getChildAt(1)));
        pull(list, false);
        waitUntil(() -> page.records.size() == 11);
        // Reset so that the assert below sees only the toast from this third pull, which finds
        // nothing more and leaves the count at 11.
        ShadowToast.reset();
        pull(list, false);
        assertEquals("已经没有更多交易记录", ShadowToast.getTextOfLatestToast());
        assertEquals(11, page.records.size());
    }

    @Test
    public void withdrawalsAreListedWithTheirStates() {
        WalletPresentRecordActivity page = (WalletPresentRecordActivity) openFromWallet(R.id.tv_present_record);
        waitForToast("没有相关提现记录");
        // Two withdrawals, 100 then 200, each sending its own code first.
        String card = addCard();
        for (String money : new String[] {"100", "200"}) {
            serverCall("sendCode", "userPhone", "13800000000", "type", "4");
            serverCall("withdraw", "token", token(), "money", money, "code", smsCode("4"), "bankcardId", card);
        }
        // The first withdrawal record the server lists, the 200 one as row 1 shows, gets state 3,
        // which the row shows as a success; the other keeps its submitted state.
        serverCall("adminWithdraw", "id", records("withdrawRecord").get(0).getAsJsonObject().get("id").getAsString(),
                "state", "3");
        PullToRefreshListView list = page.findViewById(R.id.listview_present_record);
        pull(list, true);
        waitUntil(() -> page.records.size() == 2);
        idle();
        long now = System.currentTimeMillis();
        ListView rows = list.getRefreshableView();
        // The row texts are the weekday, the date, the amount as a negative with two decimals, the
        // bank name with the card's last four, and the state.
        assertEquals(List.of(DateUtil.getWeek(now), DateUtil.format(now, "yyyy-MM-dd"), "-200.00",
                "提现到示例银行(尾号1234)", "提现成功"), visibleTexts(rows.getChildAt(1)));
        assertEquals("提交审核", visibleTexts(rows.getChildAt(2)).get(4));
        // Both records came on the first page, so a pull up finds no more.
        pull(list, false);
        assertEquals("已经没有更多提现记录", ShadowToast.getTextOfLatestToast());
    }
}
