/*
 * Drives the whole-truck publish screen and holds the shared helpers that both publish tests use.
 * clickItem finds a row by its text and taps it, and pickArea and pickOption build on it for the
 * area popup and the option dialog. speak stands in for press-to-talk by feeding a phrase to the
 * latest speech recognizer between a touch down and up. newestListed, loadedList and openRow wait
 * for the next screen's list and read or tap its rows. The tests cover the home, truck-source and
 * saved-driver entry points, the order of the input checks, and a user whose verification is
 * withdrawn on the server.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.CarsourceEntity;
import com.quatavio.hyehome.model.bean.MyDriverEntity;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

/** Publish a whole-truck order from the home screen; it then shows in My Orders. */
public class PublishZhengCheTest extends AppTestBase {

    /** Clicks the row of the adapter view that shows the text, as a tap on it would. */
    static void clickItem(AdapterView<?> list, String label) {
        // Each row is built fresh through getView with no recycled view, so the rows need not be
        // on screen; every row must be a TextView or the cast fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row).getText().toString())) {
                // Position and id are both i, so a listener reading either sees the same index.
                list.performItemClick(row, i, i);
                // Runs the work the click posted, such as filling the next grid or closing the
                // popup, before the caller moves on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing label fails the test here rather than leaving the picker open.
        throw new AssertionError("no row " + label);
    }

    /** Picks province, city and county in the area popup that the place field opened. */
    static void pickArea(String province, String city, String county) {
        // The area popup is the latest popup window, so this must come straight after the click
        // that opens the place field.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Province, city and county are clicked in this order, and each click idles the looper
        // before the next grid is searched.
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_province), province);
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_city), city);
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_county), county);
    }

    /** Picks an option in the picker dialog that the field opened. */
    static void pickOption(String label) {
        // The option grid lives in the latest dialog, so the field must have been clicked just
        // before.
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridview_select_item), label);
    }

    /** Press to talk: the recognizer hears the phrase, then the button is released. */
    static void speak(View voice, String phrase) {
        long downTime = SystemClock.uptimeMillis();
        // The touch down is what opens the listening dialog and starts the recognizer.
        voice.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList(phrase)));
        // Results go to the most recently created recognizer, which the touch down above made.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // Release comes 500 ms after the press, the same gesture as a held button.
        voice.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        // The recognized phrase is appended to the description: "轻放 " plus "下午装车" reads back as
        // "轻放下午装车", so a trailing space is dropped on the way.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After the success dialog, My Orders opens and lists the new order first on its to-confirm tab. */
    static MyOrderEntity newestListed(Activity publish) {
        // Advances the clock 1.5 s so the delayed step after the success dialog runs and the
        // publish screen finishes and hands over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(publish.isFinishing());
        Activity orders = follow(publish);
        // The screen opened after publishing must be My Orders.
        assertTrue(orders instanceof MyOrderAcrtivity);
        // The new order is read from adapter position 1, not 0.
        return (MyOrderEntity) loadedList(orders).getAdapter().getItem(1);
    }

    /** The screen's list, once its first page has arrived. */
    static ListView loadedList(Activity screen) {
        // A one-slot array lets the lambda store the list it found, since a lambda cannot assign a
        // local.
        ListView[] list = new ListView[1];
        // The list counts as loaded once it holds more than two entries; an empty or short list
        // keeps the wait going.
        waitUntil(() -> (list[0] = findList(screen.getWindow().getDecorView())) != null
                && list[0].getAdapter().getCount() > 2);
        return list[0];
    }

    /** Taps the list's row whose item passes, and gives the row. */
    static View openRow(Activity screen, Predicate<Object> which) {
        ListView list = loadedList(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null adapter items are skipped before the predicate sees them, so a predicate may
            // cast without a null check.
            if (item != null && which.test(item)) {
                View row = list.getAdapter().getView(i, null, list);
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                // The returned row is the one built for the click, so callers can tap its inner
                // buttons, as the saved-driver test does.
                return row;
            }
        }
        throw new AssertionError("no such row");
    }

    /**
     * Depth-first search of the view tree that returns the first ListView found, or null if there
     * is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void publishWholeTruckFromHome() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_zhengche);
        PublishZhengCheActivity publish = (PublishZhengCheActivity) follow(main);

        click(publish, R.id.tv_zc_placesrc);
        pickArea("广东省", "广州市", "天河区");
        click(publish, R.id.tv_zc_placedest);
        pickArea("浙江省", "杭州市", "西湖区");
        assertEquals("广东省广州市天河区", text(publish, R.id.tv_zc_placesrc));
        assertEquals("浙江省杭州市西湖区", text(publish, R.id.tv_zc_placedest));
        click(publish, R.id.tv_cargo_type);
        pickOption("设备");
        click(publish, R.id.tv_car_length);
        pickOption("9.6米");
        click(publish, R.id.tv_car_type);
        pickOption("高栏");
        ((EditText) publish.findViewById(R.id.et_publish_zc_ton)).setText("12.5");
        ((Spinner) publish.findViewById(R.id.spinner_back_order)).setSelection(1);
        ((EditText) publish.findViewById(R.id.et_publish_zc_desc)).setText("轻放 ");
        // The typed "轻放 " is already in the description before speaking, so the phrase is
        // appended, not substituted.
        speak(publish.findViewById(R.id.iv_input_speech), "下午装车");
        assertEquals("轻放下午装车", text(publish, R.id.et_publish_zc_desc));

        click(publish, R.id.btn_submit_zc);
        waitUntil(() -> publish.successDialog.isShowing());

        MyOrderEntity order = newestListed(publish);
        assertEquals(Integer.valueOf(1), order.getOrdersType());
        assertEquals("广东省广州市天河区", order.getStarProvince() + order.getStarCity() + order.getStarArea());
        assertEquals("浙江省杭州市西湖区", order.getEndProvince() + order.getEndCity() + order.getEndArea());
        assertEquals("设备", order.getGoodsType());
        assertEquals("12.5", order.getGoodsTon());
        assertEquals("9.6米|高栏", order.getCarLong() + "|" + order.getCarType());
        assertEquals("轻放下午装车", order.getDescription());
        // Position 1 of the back-order spinner still gives a receipt of 0.
        assertEquals(Integer.valueOf(0), order.getReceipt());
        assertEquals(Integer.valueOf(1), order.getOrdersState());
        // the next order starts from the choices of this one
        click(main, R.id.menu_zhengche);
        Activity next = follow(main);
        assertEquals("设备 9.6米 高栏", text(next, R.id.tv_cargo_type) + " " + text(next, R.id.tv_car_length)
                + " " + text(next, R.id.tv_car_type));
    }

    @Test
    public void cancelledPressClosesTheListeningDialog() {
        loginSeedShipper();
        PublishZhengCheActivity publish = start(PublishZhengCheActivity.class, null);
        View voice = publish.findViewById(R.id.iv_input_speech);
        long downTime = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The listening dialog shows as soon as the button is pressed.
        Dialog listening = ShadowDialog.getLatestDialog();
        assertTrue(listening.isShowing());
        // a scrolling parent takes the gesture over
        voice.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // A cancelled gesture closes the dialog just as a release would.
        assertFalse(listening.isShowing());
    }

    /** Taps the publish button and checks the toast that answers it. */
    static void submitSays(Activity publish, int button, String toast) {
        // The toast read is only the latest one; the click must raise a new toast, or the text of
        // an earlier one is compared.
        click(publish, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Replaces the field's text outright; an empty value clears it.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void wholeTruckChecksInOrder() {
        loginSeedShipper();
        PublishZhengCheActivity publish = start(PublishZhengCheActivity.class, null);
        // A fresh screen opened with no extras has an empty start and general goods as cargo type.
        assertEquals("", text(publish, R.id.tv_zc_placesrc));
        assertEquals("普货", text(publish, R.id.tv_cargo_type));
        submitSays(publish, R.id.btn_submit_zc, "请选择出发地");
        click(publish, R.id.tv_zc_placesrc);
        pickArea("上海市", "上海市", "徐汇区");
        submitSays(publish, R.id.btn_submit_zc, "请选择目的地");
        click(publish, R.id.tv_zc_placedest);
        pickArea("北京市", "北京市", "朝阳区");
        // Either weight or volume is enough; the check fails only when both are empty.
        submitSays(publish, R.id.btn_submit_zc, "重量和体积请至少填写一个");
        type(publish, R.id.et_publish_zc_ton, ".");
        submitSays(publish, R.id.btn_submit_zc, "重量不能为 非数字");
        // Clearing the weight and setting volume "3." passes the number check, so a trailing dot
        // is accepted.
        type(publish, R.id.et_publish_zc_ton, "");
        type(publish, R.id.et_publish_zc_square, "3.");
        // Weight "0.0" then fails the zero check even though the volume is filled.
        type(publish, R.id.et_publish_zc_ton, "0.0");
        submitSays(publish, R.id.btn_submit_zc, "货物规格不能为0");
        // With the weight cleared, the volume alone carries the order past the size checks.
        type(publish, R.id.et_publish_zc_ton, "");
        // The emoji here is a surrogate pair, unlike the single emoji character in the part-load
        // test.
        type(publish, R.id.et_publish_zc_desc, "小心\uD83D\uDE00");
        submitSays(publish, R.id.btn_submit_zc, "请不要输入表情");

        // the server still refuses a user whose verification was withdrawn meanwhile
        type(publish, R.id.et_publish_zc_desc, "小心");
        // The server withdraws verification while the app still holds the verified user, so every
        // check on the device passes and only the server refuses.
        serverCall("adminAuth", "userPhone", "13800000000", "authStatus", "0");
        click(publish, R.id.btn_submit_zc);
        waitForToast("请先完成认证");
        // The refused submit leaves the screen open for another try.
        assertFalse(publish.isFinishing());
        // No order was stored: the user's order list on the server, read with the login token, is
        // empty.
        assertEquals(0, serverCall("orderMy", "token", (String) SpUtils.get(app, "login_token", ""))
                .getAsJsonObject("data").get("totalResult").getAsInt());
    }

    @Test
    public void unverifiedUserIsSentToVerify() {
        // Verification is withdrawn before login, so the logged-in user starts unverified.
        serverCall("adminAuth", "userPhone", "13800000000", "authStatus", "0");
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_zhengche);
        Activity zhengChe = follow(main);
        click(zhengChe, R.id.btn_submit_zc);
        // Submitting as an unverified user opens a verify popup instead of checking the form.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // "Next time" only closes the popup and leaves the user on the form.
        popup.getContentView().findViewById(R.id.btn_auth_nexttime).performClick();
        assertFalse(popup.isShowing());

        click(main, R.id.menu_lingdan);
        Activity lingDan = follow(main);
        click(lingDan, R.id.btn_publish_ld);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_goto_auth).performClick();
        assertFalse(popup.isShowing());
        // "Go verify" closes the popup and opens the VIP screen.
        assertTrue(follow(lingDan) instanceof VipActivity);

        // once verified, the next start of the home screen reloads the user and publishing goes on
        serverCall("adminAuth", "userPhone", "13800000000", "authStatus", "1");
        // A new home screen reloads the user; the wait holds until that reload shows the restored
        // status.
        MainActivity again = start(MainActivity.class, null);
        waitUntil(() -> app.getLoginUser().getAuthStatus() == 1);
        click(again, R.id.menu_zhengche);
        // The submit now reaches the form checks, whose first toast asks for a start.
        submitSays(follow(again), R.id.btn_submit_zc, "请选择出发地");
    }

    @Test
    public void orderFromATruckAddressesItsDriver() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_vehicle_list);
        Activity trucks = follow(main);
        // Truck 401's detail page offers the whole-truck button and fills the route and truck
        // choices.
        openRow(trucks, truck -> "401".equals(((CarsourceEntity) truck).getId()));
        Activity detail = follow(trucks);
        click(detail, R.id.btn_push_zc_order);
        PublishZhengCheActivity publish = (PublishZhengCheActivity) follow(detail);
        assertEquals("广东省广州市天河区", text(publish, R.id.tv_zc_placesrc));
        assertEquals("浙江省杭州市西湖区", text(publish, R.id.tv_zc_placedest));
        assertFalse(publish.findViewById(R.id.tv_zc_placesrc).isClickable());
        assertFalse(publish.findViewById(R.id.tv_zc_placedest).isClickable());
        assertEquals("9.6米 高栏", text(publish, R.id.tv_car_length) + " " + text(publish, R.id.tv_car_type));
        // Volume alone is given, which meets the rule of weight or volume.
        type(publish, R.id.et_publish_zc_square, "30");
        click(publish, R.id.btn_submit_zc);
        waitUntil(() -> publish.successDialog.isShowing());

        MyOrderEntity order = newestListed(publish);
        // The order goes to that truck's driver, 201, and its state is 9 rather than the 1 of a
        // home-screen order.
        assertEquals("201 9", order.getDriverId() + " " + order.getOrdersState());
        assertEquals("30", order.getGoodsSquare());
    }

    @Test
    public void orderFromASavedDriver() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_my_driver);
        Activity drivers = follow(main);
        // The driver row's own give-order button is clicked, not the row itself.
        openRow(drivers, driver -> "201".equals(((MyDriverEntity) driver).getDriverId()))
                .findViewById(R.id.tv_driver_give_him_order).performClick();
        PublishZhengCheActivity publish = (PublishZhengCheActivity) follow(drivers);
        // Unlike a truck order, the route here is picked by hand.
        click(publish, R.id.tv_zc_placesrc);
        pickArea("广东省", "深圳市", "南山区");
        click(publish, R.id.tv_zc_placedest);
        pickArea("广东省", "广州市", "海珠区");
        type(publish, R.id.et_publish_zc_ton, "5");
        click(publish, R.id.btn_submit_zc);
        waitUntil(() -> publish.successDialog.isShowing());
        MyOrderEntity order = newestListed(publish);
        // The saved driver's id, 201, reaches the order with the same state 9 as a truck order.
        assertEquals("201 9", order.getDriverId() + " " + order.getOrdersState());
    }
}
