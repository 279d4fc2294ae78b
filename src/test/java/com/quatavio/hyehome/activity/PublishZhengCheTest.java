package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** J14: publish a whole-truck order from the home screen; it then shows in My Orders. */
public class PublishZhengCheTest extends AppTestBase {

    /** Clicks the row of the adapter view that shows the text, as a tap on it would. */
    static void clickItem(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Picks province, city and county in the area popup that the place field opened. */
    static void pickArea(String province, String city, String county) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_province), province);
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_city), city);
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_county), county);
    }

    /** Picks an option in the picker dialog that the field opened. */
    static void pickOption(String label) {
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridview_select_item), label);
    }

    /** Press to talk: the recognizer hears the phrase, then the button is released. */
    static void speak(View voice, String phrase) {
        long t = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Bundle results = new Bundle();
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After the success dialog, My Orders opens and lists the new order first on its to-confirm tab. */
    static MyOrderEntity newestListed(Activity publish) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(publish.isFinishing());
        Activity orders = follow(publish);
        assertTrue(orders instanceof MyOrderAcrtivity);
        ListView[] list = new ListView[1];
        waitUntil(() -> (list[0] = findList(orders.getWindow().getDecorView())) != null
                && list[0].getAdapter().getCount() > 2);
        return (MyOrderEntity) list[0].getAdapter().getItem(1);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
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
        speak(publish.findViewById(R.id.iv_input_speech), "下午装车");
        assertEquals("轻放下午装车", text(publish, R.id.et_publish_zc_desc));

        click(publish, R.id.btn_submit_zc);
        waitUntil(() -> publish.successDialog.isShowing());
        assertEquals("9.6米", SpUtils.get(publish, "car_length", ""));

        MyOrderEntity o = newestListed(publish);
        assertEquals(Integer.valueOf(1), o.getOrdersType());
        assertEquals("广东省广州市天河区", o.getStarProvince() + o.getStarCity() + o.getStarArea());
        assertEquals("浙江省杭州市西湖区", o.getEndProvince() + o.getEndCity() + o.getEndArea());
        assertEquals("设备", o.getGoodsType());
        assertEquals("12.5", o.getGoodsTon());
        assertEquals("9.6米|高栏", o.getCarLong() + "|" + o.getCarType());
        assertEquals("轻放下午装车", o.getDescription());
        assertEquals(Integer.valueOf(0), o.getReceipt());
        assertEquals(Integer.valueOf(1), o.getOrdersState());
    }
}
