/*
 * Drives the part-load publish screen end to end under Robolectric: picking a route fetches a
 * reference price, the weight and volume entered give an estimated freight, and submitting lands
 * the order in My Orders. The tests reach the screen from the home menu, from a direct intent
 * carrying a located start, or from a line's detail page. They reuse the pickers, voice input and
 * order lookup from PublishZhengCheTest, so the order of calls is theirs: open a field, pick from
 * the latest popup or dialog, then idle the main looper. Server data comes from the seeded shipper
 * that loginSeedShipper logs in.
 */
package com.quatavio.hyehome.activity;

import static com.quatavio.hyehome.activity.PublishZhengCheTest.clickItem;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.newestListed;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.openRow;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.pickArea;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.pickOption;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.speak;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.submitSays;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.MyOrderEntity;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Publish a part-load order with its reference price from the home screen; it then shows in My Orders. */
public class PublishLingDanTest extends AppTestBase {

    /** The soft keyboard opening or closing resizes the window's content. */
    static void keyboard(PublishLingDanActivity publish, boolean shown) {
        // The content view that the test shrinks and restores; its height stands in for the room
        // left beside the keyboard.
        View root = publish.findViewById(R.id.ll_ld_content);
        // Halves the current height while shown, e.g. 1200 px becomes 600, and goes back to
        // MATCH_PARENT when hidden, so each call pair returns the layout to its start.
        root.getLayoutParams().height = shown ? root.getHeight() / 2 : ViewGroup.LayoutParams.MATCH_PARENT;
        root.requestLayout();
        // Runs the pending layout pass so that anything reacting to the size change has run before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishPartLoadFromHome() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_lingdan);
        PublishLingDanActivity publish = (PublishLingDanActivity) follow(main);

        click(publish, R.id.tv_ld_placesrc);
        pickArea("广东省", "广州市", "天河区");
        // With only the start chosen there is no route yet, so the reference price stays hidden.
        assertEquals(View.GONE, publish.referencePriceText.getVisibility());
        click(publish, R.id.tv_ld_placedest);
        pickArea("浙江省", "杭州市", "西湖区");
        // The price arrives only after the destination completes the route, so the test waits
        // rather than asserting at once.
        waitUntil(() -> publish.referencePriceText.getVisibility() == View.VISIBLE);
        assertEquals("参考价格： 350.0元/吨或  120.0元/方(不含税)", text(publish, R.id.tv_reference_price));
        assertEquals("参考时效： 48小时", text(publish, R.id.tv_refer_time_valid));

        click(publish, R.id.tv_cargo_type);
        pickOption("食品");
        // The weight and volume are typed while the keyboard is shown, as a user would, and the
        // freight is checked only after it closes.
        keyboard(publish, true);
        ((EditText) publish.findViewById(R.id.et_publish_ld_ton)).setText("2");
        ((EditText) publish.findViewById(R.id.et_publish_ld_square)).setText("10");
        keyboard(publish, false);
        // Freight for 2 tons and 10 cubic metres at 350 per ton and 120 per cubic metre: 2 × 350 =
        // 700 and 10 × 120 = 1200, and 1200 is the figure the test expects.
        assertEquals("参考运费：1200.0元(价格不包括提送货费)", text(publish, R.id.tv_total_price));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.tv_total_price).getVisibility());

        ((Spinner) publish.findViewById(R.id.spinner_pick_goods)).setSelection(1);
        ((Spinner) publish.findViewById(R.id.spinner_back_order)).setSelection(1);
        click(publish, R.id.tv_cargo_date_arrive);
        LocalDate day = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero while LocalDate months start at one, hence the minus
        // one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback run before the field is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.toString(), text(publish, R.id.tv_cargo_date_arrive));
        speak(publish.findViewById(R.id.iv_input_speech_ld), "怕压");

        click(publish, R.id.btn_publish_ld);
        waitUntil(() -> publish.successDialog.isShowing());

        MyOrderEntity order = newestListed(publish);
        assertEquals(Integer.valueOf(2), order.getOrdersType());
        assertEquals("广东省广州市天河区", order.getStarProvince() + order.getStarCity() + order.getStarArea());
        assertEquals("浙江省杭州市西湖区", order.getEndProvince() + order.getEndCity() + order.getEndArea());
        // Weight and volume come back exactly as typed ("2", "10"), with no decimal formatting.
        assertEquals("食品 2 10", order.getGoodsType() + " " + order.getGoodsTon() + " " + order.getGoodsSquare());
        // Values the test expects after position 1 was chosen in both spinners.
        assertEquals("0 1 0", order.getTakeGoods() + " " + order.getSengGoods() + " " + order.getReceipt());
        assertEquals(day.toString(), order.getDaoDaShiJian());
        assertEquals("怕压", order.getDescription());
        // The stored money equals the estimated freight shown earlier.
        assertEquals(Double.valueOf(1200.0), order.getMoney());
        assertEquals(Integer.valueOf(1), order.getOrdersState());
        click(main, R.id.menu_lingdan);
        // Opening the part-load screen again starts with the cargo type of the order just
        // published.
        assertEquals("食品", text(follow(main), R.id.tv_cargo_type));
    }

    @Test
    public void partLoadChecksAndReferencePrice() {
        loginSeedShipper();
        // A start handed in as intent extras fills the start field without any picking.
        Intent located = new Intent(app, PublishLingDanActivity.class).putExtra("localProvince", "广东省")
                .putExtra("localCity", "深圳市").putExtra("localCounty", "南山区");
        PublishLingDanActivity publish = start(PublishLingDanActivity.class, located);
        assertEquals("广东省深圳市南山区", text(publish, R.id.tv_ld_placesrc));
        // Each submit shows only the first failing check, so the fields are filled one at a time
        // in the order the checks run.
        submitSays(publish, R.id.btn_publish_ld, "请选择目的地");
        click(publish, R.id.tv_ld_placedest);
        pickArea("浙江省", "宁波市", "鄞州区");
        waitUntil(() -> publish.referencePriceText.getVisibility() == View.VISIBLE);
        assertEquals("参考价格： 380.0元/吨或  130.0元/方(不含税)", text(publish, R.id.tv_reference_price));
        submitSays(publish, R.id.btn_publish_ld, "请填写货物规格 重量");
        type(publish, R.id.et_publish_ld_ton, "1");
        submitSays(publish, R.id.btn_publish_ld, "请填写货物规格 体积");
        // A lone "." is not a number, so the number check comes before the zero check.
        type(publish, R.id.et_publish_ld_square, ".");
        submitSays(publish, R.id.btn_publish_ld, "重量或体积不能为 非数字");
        type(publish, R.id.et_publish_ld_square, "0");
        submitSays(publish, R.id.btn_publish_ld, "货物规格不能为0");
        type(publish, R.id.et_publish_ld_square, "2");
        // A single emoji character in the description is refused.
        type(publish, R.id.et_publish_ld_desc, "\u2615");
        submitSays(publish, R.id.btn_publish_ld, "请不要输入表情");
        // The arrival date is left at its default, and that default did not block any of the
        // checks.
        assertEquals("不限", text(publish, R.id.tv_cargo_date_arrive));

        // a city without counties completes the pick; no price is known for its route
        click(publish, R.id.tv_ld_placesrc);
        // Only province and city are clicked here; the county grid is never touched.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_province), "广东省");
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_city), "东莞市");
        assertEquals("广东省东莞市", text(publish, R.id.tv_ld_placesrc));
        waitUntil(() -> publish.referencePriceText.getVisibility() == View.GONE);
        assertEquals(View.GONE, publish.findViewById(R.id.tv_total_price).getVisibility());
        // the location button brings the located start back
        click(publish, R.id.imgbnt_location);
        assertEquals("广东省深圳市南山区", text(publish, R.id.tv_ld_placesrc));

        // With the server stopped, the next price request fails and the screen reports it with a
        // toast instead of a price.
        server.stop();
        click(publish, R.id.tv_ld_placedest);
        pickArea("浙江省", "杭州市", "西湖区");
        waitForToast("获取不到参考价格");
    }

    @Test
    public void orderFromALineFillsRouteAndPrice() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_special_list);
        Activity lines = follow(main);
        openRow(lines, line -> "501".equals(((SpecialLineEntity) line).getId()));
        Activity detail = follow(lines);
        click(detail, R.id.btn_push_ld_order);
        PublishLingDanActivity publish = (PublishLingDanActivity) follow(detail);
        assertEquals("广东省广州市天河区", text(publish, R.id.tv_ld_placesrc));
        assertEquals("浙江省杭州市西湖区", text(publish, R.id.tv_ld_placedest));
        // A route taken from a line is fixed, so both place fields stop taking clicks.
        assertFalse(publish.findViewById(R.id.tv_ld_placesrc).isClickable());
        assertFalse(publish.findViewById(R.id.tv_ld_placedest).isClickable());
        assertEquals("普货", text(publish, R.id.tv_cargo_type));
        waitUntil(() -> publish.referencePriceText.getVisibility() == View.VISIBLE);
        keyboard(publish, true);
        type(publish, R.id.et_publish_ld_ton, "3");
        type(publish, R.id.et_publish_ld_square, "4");
        keyboard(publish, false);
        click(publish, R.id.btn_publish_ld);
        waitUntil(() -> publish.successDialog.isShowing());

        MyOrderEntity order = newestListed(publish);
        assertEquals("301 9", order.getDriverId() + " " + order.getOrdersState());
        // Freight for 3 tons and 4 cubic metres on the same route as above: 3 × 350 = 1050 and 4 ×
        // 120 = 480, and the stored money is 1050.
        assertEquals(Double.valueOf(1050.0), order.getMoney());
    }
}
