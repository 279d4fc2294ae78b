/*
 * Checks the home screen: which menus ask for a login, the unread badge and banners it loads for a
 * logged-in shipper, and the city title from a reported location. It also covers the update
 * prompt, the two-press exit and the service call. Server-side setup goes through direct calls.
 * Location, package version and geocoding are set on Robolectric shadows before the activity
 * reacts to them.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.amap.api.location.LocationManagerProxy;
import com.google.gson.JsonObject;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/** The home screen, contact service and the banner page. */
public class HomeTest extends AppTestBase {

    @Test
    public void gatedMenusAskForLoginFirst() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_my_order);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reLogin", false));
        assertEquals("你还没登录，请先登录", ShadowToast.getTextOfLatestToast());

        // a token without a user object still goes to the login screen
        SpUtils.put(app, "login_token", "stale");
        click(main, R.id.menu_person_center);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("获取用户信息失败，请重新登录", ShadowToast.getTextOfLatestToast());

        // open menus need no login
        click(main, R.id.menu_vehicle_list);
        assertEquals(CarSourceListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInHomeShowsBadgeBannersAndOpensMenus() {
        loginSeedShipper();
        String token = (String) SpUtils.get(app, "login_token", "");
        // Publishing an order and having driver 201 accept it gives the shipper unread messages
        // for the badge.
        JsonObject order = serverCall("carload", "token", token, "starProvince", "广东省", "starCity", "广州市",
                "endProvince", "浙江省", "endCity", "杭州市", "goodsType", "普货", "goodsTon", "5");
        assertEquals(10000, order.get("code").getAsInt());
        String orderId = serverCall("orderMy", "token", token, "page", "1", "pageNum", "10").getAsJsonObject("data")
                .getAsJsonArray("dataList").get(0).getAsJsonObject().get("id").getAsString();
        serverCall("driverAccept", "driverId", "201", "id", orderId, "money", "900");

        final MainActivity main = start(MainActivity.class, null);
        // The badge and the banners load separately, so the wait covers both.
        waitUntil(() -> main.msgCountView.getVisibility() == View.VISIBLE && main.bannerEntities != null);
        // The badge shows exactly the server's unread count.
        assertEquals(serverCall("msgCount", "token", token).get("count").getAsString(), main.msgCountView.getText().toString());
        assertEquals(3, main.bannerEntities.size());
        // the banner images come from the server
        waitUntil(() -> main.bannerViews.get(0).getDrawable() instanceof BitmapDrawable);

        click(main, R.id.menu_my_order);
        assertEquals(MyOrderAcrtivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a banner opens its page, which the WebView loads
        main.bannerViews.get(0).performClick();
        BannerDetailActivity detail = (BannerDetailActivity) follow(main);
        WebView web = (WebView) detail.findViewById(R.id.webview_banner);
        assertEquals(main.bannerEntities.get(0).getBannerUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void titleShowsTheReportedCity() throws Exception {
        // Both location permissions are granted before start so the screen can ask for location
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        final MainActivity main = start(MainActivity.class, null);

        // the device's geocoder names the place that its network provider reports
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        // The geocoder sits in a private field of the location proxy singleton, so it is read by
        // reflection. Its shadow is then told which address to return for any coordinates.
        Field geocoder = LocationManagerProxy.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(LocationManagerProxy.getInstance(main))).setFromLocation(Collections.singletonList(address));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // The title takes the city from the address, not the province or the district.
        waitUntil(() -> "杭州市".equals(main.localTextView.getText().toString()));
    }

    @Test
    public void newerServerVersionOffersTheDownload() throws Exception {
        // Version code 0 makes any version the server reports newer, so starting shows the
        // download alert.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        start(MainActivity.class, null);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        assertEquals("在按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms passes the two-second window, so the next press only warns again, and the press
        // right after it leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactServicePlacesTheCall() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_contact_service);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dail_now).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the customer service number resource, as a tel: URI.
        assertEquals("tel:" + main.getString(R.string.num_customer_service), call.getDataString());
    }
}
