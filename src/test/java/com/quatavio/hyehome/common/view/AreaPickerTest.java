/*
 * Checks the two area pickers on the app's area data. AreaPopupWindow steps from a province grid
 * to the city and county grids and back. AreaListView ends a pick at the city in mode 2 and goes
 * on to the county otherwise. Both report through a listener that appends "province/city/county"
 * to picks, so one toString compares every pick and its order.
 */
package com.quatavio.hyehome.common.view;

import static com.quatavio.hyehome.activity.CarSourceTest.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The area picker: province, city, county, or city only in mode 2, fed by the app's area data. */
public class AreaPickerTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> picks = new ArrayList<>();

    @Test
    public void popupStepsThroughProvinceCityAndCounty() {
        Activity host = start(Activity.class, null);
        AreaPopupWindow popup = new AreaPopupWindow(host);
        popup.setSelectListener((province, city, county) -> picks.add(province + "/" + city + "/" + county));
        // Shown first so that isShowing can prove the popup closes later.
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        View view = popup.getContentView();
        AdapterView<?> provinces = view.findViewById(R.id.gv_province);

        // Choosing a province hides the province grid; the back link on the city step shows it
        // again, and the same province is picked once more.
        clickItem(provinces, "广东省");
        assertEquals(View.GONE, provinces.getVisibility());
        view.findViewById(R.id.tv_back_city).performClick();
        assertEquals(View.VISIBLE, provinces.getVisibility());
        clickItem(provinces, "广东省");
        clickItem((AdapterView<?>) view.findViewById(R.id.gv_city), "广州市");
        assertEquals(View.VISIBLE, view.findViewById(R.id.gv_county).getVisibility());
        // The county ends the pick: one callback with all three names, the popup closes, and the
        // province grid is back for next time.
        clickItem((AdapterView<?>) view.findViewById(R.id.gv_county), "天河区");
        assertEquals("[广东省/广州市/天河区]", picks.toString());
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, provinces.getVisibility());

        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // The back link on the province step just closes the popup.
        view.findViewById(R.id.tv_back_province).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void listViewStopsAtCityInModeTwo() {
        Activity host = start(Activity.class, null);
        AreaListView view = new AreaListView(host, null);
        host.setContentView(view);
        view.setAreaSelectListener((province, city, county) -> picks.add(province + "/" + city + "/" + county));
        // Runs work queued on the main looper before the lists are read and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> cities = view.findViewById(R.id.listView2);
        AdapterView<?> counties = view.findViewById(R.id.listView3);

        // In mode 2, a city click reports an empty county and leaves the county list hidden.
        view.setMode(2);
        clickItem((AdapterView<?>) view.findViewById(R.id.listView1), "浙江省");
        assertEquals(View.VISIBLE, cities.getVisibility());
        clickItem(cities, "杭州市");
        assertEquals("[浙江省/杭州市/]", picks.toString());
        assertTrue(counties.getVisibility() != View.VISIBLE);

        // In any other mode, -1 here, the same city click opens the counties with the province
        // kept from before. Only the county click reports, so picks grows to two.
        view.setMode(-1);
        clickItem(cities, "杭州市");
        assertEquals(View.VISIBLE, counties.getVisibility());
        clickItem(counties, "西湖区");
        assertEquals("[浙江省/杭州市/, 浙江省/杭州市/西湖区]", picks.toString());
    }
}
