/*
 * Tests the under-way detail screen and the screens it opens: the driver map, the logistics trail,
 * and the waybill and receipt viewers. Orders are put under way for DRIVER, LINE or another driver
 * id through OrderTestBase, sometimes with an extra state argument. The tests check the texts
 * shown, signing for delivery, and the toasts shown when data is missing. The map test stubs the
 * activity's geocoder between create and start. The trail test pins the default time zone and
 * restores it afterwards.
 */
package com.quatavio.hyehome.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** An order under way, the driver on the map, the logistics trail, waybill and receipt. */
public class UnderwayTest extends OrderTestBase {

    @Test
    public void deliveredOrderIsSignedForFromMyOrders() {
        loginSeedShipper();
        String id = newOrder(1);
        underway(id, DRIVER, "7");
        UnderwayDetailActivity detail = (UnderwayDetailActivity) fromMyOrders(R.id.radio_underway, 1,
                R.id.tv_underway_detail_id);
        assertEquals(asList("线下支付", "司机定位", "高栏", "李师傅", "1500.0元"), texts(detail,
                R.id.tv_underway_detail_payway, R.id.tv_logistics_info, R.id.tv_underway_car_type,
                R.id.tv_underway_detail_driver, R.id.tv_underway_detail_money));

        // Signing a delivered order moves it to state 8 and opens the appraisal screen with
        // openedFrom 1.
        click(detail, R.id.tv_confirmed_sign);
        waitForToast("签收成功，请进行评价");
        assertTrue(detail.isFinishing());
        assertEquals(8, state(id));
        assertEquals(1, ((OrderAppraiseActivity) follow(detail)).openedFrom);
    }

    @Test
    public void partLoadOnTheRoadCannotBeSignedYet() {
        loginSeedShipper();
        String id = newOrder(2);
        underway(id, LINE, "5");
        UnderwayDetailActivity detail = detail(UnderwayDetailActivity.class, id, R.id.tv_underway_detail_id);
        assertEquals("公司：", text(detail, R.id.tv_driver_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_see_tyd).getVisibility());
        // A part-load order on the road cannot be signed yet. Its logistics button passes the
        // order id to the trail screen.
        click(detail, R.id.tv_confirmed_sign);
        waitForToast("货物还未确认送达");
        click(detail, R.id.tv_logistics_info);
        assertEquals(id, shadowOf(detail).getNextStartedActivity().getStringExtra("orderId"));
        click(detail, R.id.tv_buy_insurance);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        // Back finishes the detail and broadcasts updateUnderway, as the first broadcast the app
        // sent.
        click(detail, R.id.ib_title_back);
        assertTrue(detail.isFinishing());
        assertEquals("updateUnderway", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void driverShowsOnTheMapWithTheGeocodedAddress() {
        // the map's tiles come from its maker's servers; none are fetched here
        MapsInitializer.setNetworkEnable(false);
        loginSeedShipper();
        // The info text joins the admin area, sub-locality and feature name, giving 广东省天河区体育西路.
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setSubLocality("天河区");
        address.setFeatureName("体育西路");
        String id = newOrder(1);
        underway(id, DRIVER);
        UnderwayDetailActivity detail = detail(UnderwayDetailActivity.class, id, R.id.tv_underway_detail_id);
        click(detail, R.id.tv_logistics_info);
        // the device's geocoder knows the place
        ActivityController<DriverLocationActivity> shown = Robolectric.buildActivity(DriverLocationActivity.class,
                shadowOf(detail).getNextStartedActivity()).create();
        DriverLocationActivity map = shown.get();
        shadowOf(map.geocoder).setFromLocation(Collections.singletonList(address));
        shown.start().resume().visible();
        // The marker stands at the seeded driver's coordinates.
        assertEquals(new LatLng(23.1291, 113.3245), map.infoMarker.getPosition());
        waitUntil(() -> map.infoMarker.isInfoWindowShown());
        assertEquals("广东省天河区体育西路", map.infoText);

        // An empty longitude toasts and finishes the map.
        DriverLocationActivity bad = start(DriverLocationActivity.class,
                new Intent().putExtra("Longitude", "").putExtra("Latitude", "23.1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("抱歉司机没有上传坐标,暂时不能查看信息！"));
        assertTrue(bad.isFinishing());

        String other = newOrder(1);
        // Driver 203 has no uploaded coordinates, so the detail toasts instead of opening the map.
        underway(other, "203");
        UnderwayDetailActivity noPosition = detail(UnderwayDetailActivity.class, other, R.id.tv_underway_detail_id);
        click(noPosition, R.id.tv_logistics_info);
        waitForToast("抱歉司机没有上传坐标,暂时不能查看信息！");
    }

    @Test
    public void logisticsTrailListsTheLinesEntries() {
        loginSeedShipper();
        String id = newOrder(2);
        underway(id, LINE);
        // With no entries, the trail toasts and shows its tips text.
        OrderLogisticsInfoActivity empty = start(OrderLogisticsInfoActivity.class, new Intent().putExtra("orderId", id));
        waitForToast("司机没有录入在途信息");
        assertEquals(View.VISIBLE, empty.tipsText.getVisibility());

        // an entry made in the afternoon shows its 24-hour time
        TimeZone zone = TimeZone.getDefault();
        // Sets the zone offset to 15 minus the current UTC hour, in hours, so local time reads
        // 15:xx. For example, at 09:xx UTC the offset is +6 h, and at 20:xx UTC it is -5 h.
        TimeZone.setDefault(new SimpleTimeZone((int) ((15 - System.currentTimeMillis() / 3600000 % 24) * 3600000), "15h"));
        try {
            serverCall("driverLogistics", "driverId", LINE, "id", id, "information", "已到达杭州分拨中心");
            OrderLogisticsInfoActivity trail = start(OrderLogisticsInfoActivity.class, new Intent().putExtra("orderId", id));
            ListView listView = (ListView) trail.findViewById(R.id.listView_logistics);
            waitUntil(() -> listView.getAdapter().getCount() == 1);
            // Builds the first row straight from the adapter, so its texts can be read without a
            // layout pass.
            View row = listView.getAdapter().getView(0, null, listView);
            assertEquals(asList("已到达杭州分拨中心", DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd 15:mm")),
                    visibleTexts(row));
        } finally {
            // Restores the zone so later tests see the usual default.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void waybillAndReceiptShowTheUploadedImagesOrSayTheyAreMissing() {
        loginSeedShipper();
        String id = newOrder(2);
        underway(id, LINE);
        UnderwayDetailActivity detail = detail(UnderwayDetailActivity.class, id, R.id.tv_underway_detail_id);
        click(detail, R.id.tv_see_tyd);
        follow(detail);
        waitForToast("司机还没上传托运单");
        click(detail, R.id.tv_check_receipt);
        follow(detail);
        waitForToast("司机还没上传回单");

        // With both images uploaded, each viewer loads its image instead of toasting.
        serverCall("driverImage", "driverId", LINE, "id", id, "tuoYunDan", "seed/line301.png", "writePhoto", "seed/banner1.png");
        detail = detail(UnderwayDetailActivity.class, id, R.id.tv_underway_detail_id);
        click(detail, R.id.tv_see_tyd);
        assertLoadsImage(follow(detail));
        click(detail, R.id.tv_check_receipt);
        assertLoadsImage(follow(detail));
    }

    /**
     * Waits until a bitmap is set and the loading bar is gone, then expects the bitmap to be 480
     * pixels wide.
     */
    private static void assertLoadsImage(Activity screen) {
        ImageView image = (ImageView) screen.findViewById(R.id.iv_order_receipt);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && screen.findViewById(R.id.pbar_loadind_image).getVisibility() == View.GONE);
        assertEquals(480, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
