package com.quatavio.hyehome.activity;

import static com.quatavio.hyehome.activity.PublishZhengCheTest.newestListed;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.pickArea;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.pickOption;
import static com.quatavio.hyehome.activity.PublishZhengCheTest.speak;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** J15: publish a part-load order with its reference price from the home screen; it then shows in My Orders. */
public class PublishLingDanTest extends AppTestBase {

    /** The soft keyboard opening or closing resizes the window's content. */
    static void keyboard(PublishLingDanActivity a, boolean shown) {
        View root = a.findViewById(R.id.ll_ld_content);
        root.getLayoutParams().height = shown ? root.getHeight() / 2 : ViewGroup.LayoutParams.MATCH_PARENT;
        root.requestLayout();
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
        assertEquals(View.GONE, publish.referencePriceText.getVisibility());
        click(publish, R.id.tv_ld_placedest);
        pickArea("浙江省", "杭州市", "西湖区");
        waitUntil(() -> publish.referencePriceText.getVisibility() == View.VISIBLE);
        assertEquals("参考价格： 350.0元/吨或  120.0元/方(不含税)", text(publish, R.id.tv_reference_price));
        assertEquals("参考时效： 48小时", text(publish, R.id.tv_refer_time_valid));

        click(publish, R.id.tv_cargo_type);
        pickOption("食品");
        keyboard(publish, true);
        ((EditText) publish.findViewById(R.id.et_publish_ld_ton)).setText("2");
        ((EditText) publish.findViewById(R.id.et_publish_ld_square)).setText("10");
        keyboard(publish, false);
        assertEquals("参考运费：1200.0元(价格不包括提送货费)", text(publish, R.id.tv_total_price));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.tv_total_price).getVisibility());

        ((Spinner) publish.findViewById(R.id.spinner_pick_goods)).setSelection(1);
        ((Spinner) publish.findViewById(R.id.spinner_back_order)).setSelection(1);
        click(publish, R.id.tv_cargo_date_arrive);
        LocalDate day = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.toString(), text(publish, R.id.tv_cargo_date_arrive));
        speak(publish.findViewById(R.id.iv_input_speech_ld), "怕压");

        click(publish, R.id.btn_publish_ld);
        waitUntil(() -> publish.successDialog.isShowing());
        assertEquals("食品", SpUtils.get(publish, "zero_goods_type", ""));

        MyOrderEntity o = newestListed(publish);
        assertEquals(Integer.valueOf(2), o.getOrdersType());
        assertEquals("广东省广州市天河区", o.getStarProvince() + o.getStarCity() + o.getStarArea());
        assertEquals("浙江省杭州市西湖区", o.getEndProvince() + o.getEndCity() + o.getEndArea());
        assertEquals("食品 2 10", o.getGoodsType() + " " + o.getGoodsTon() + " " + o.getGoodsSquare());
        assertEquals("0 1 0", o.getTakeGoods() + " " + o.getSengGoods() + " " + o.getReceipt());
        assertEquals(day.toString(), o.getDaoDaShiJian());
        assertEquals("怕压", o.getDescription());
        assertEquals(Double.valueOf(1200.0), o.getMoney());
        assertEquals(Integer.valueOf(1), o.getOrdersState());
    }
}
