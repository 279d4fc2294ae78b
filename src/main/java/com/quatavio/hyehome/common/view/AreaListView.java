/*
 * Drills down through three lists, provinces then cities then counties, as items are tapped, and
 * reports the chosen names through AreaSelectCallback. The click listener classes write this
 * view's package-visible fields directly. The province listener fills cities and stores
 * selectedProvince; the city listener fills counties or reports early; the county listener reports
 * the full triple. cities and counties are the same list objects the adapters were built on, so
 * the listeners refill them in place and call notifyDataSetChanged instead of swapping adapters.
 */
package com.quatavio.hyehome.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.City;
import com.quatavio.hyehome.model.bean.County;
import com.quatavio.hyehome.model.bean.Province;

import adapter.CityAdapter;
import adapter.CountyAdapter;
import adapter.ProvinceAdapter;
import data.AreaRepository;

import java.util.LinkedList;
import java.util.List;

public class AreaListView extends LinearLayout {

    private ListView provinceList;
    ListView cityList, countyList;
    /**
     * Changed in place by the click listeners; assigning new lists here would detach them from the
     * adapters created in initViews.
     */
    List<City> cities;
    List<County> counties;
    String selectedProvince, selectedCity;
    AreaRepository areaRepository;
    AreaSelectCallback areaSelectListener;

    // Mode 2 ends the selection at city level.
    public int mode = -1;

    public AreaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_region_selector, this, true);
        areaRepository = new AreaRepository(context);
        cities = new LinkedList<>();
        counties = new LinkedList<>();
        provinceList = (ListView) findViewById(R.id.listView1);
        cityList = (ListView) findViewById(R.id.listView2);
        countyList = (ListView) findViewById(R.id.listView3);

        // Only the province list is filled up front; the city and county lists start empty and
        // fill on later taps.
        List<Province> provinces = areaRepository.getProvinces();

        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, provinces);
        CityAdapter cityAdapter = new CityAdapter(context, cities);
        CountyAdapter countyAdapter = new CountyAdapter(context, counties);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        countyList.setAdapter(countyAdapter);

        provinceList.setOnItemClickListener(new ProvinceClickListener(this, cityAdapter));
        cityList.setOnItemClickListener(new CityClickListener(this, countyAdapter));
        countyList.setOnItemClickListener(new CountyClickListener(this));
    }

    public void setAreaSelectListener(AreaSelectCallback areaSelectListener) {
        this.areaSelectListener = areaSelectListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface AreaSelectCallback {
        public void onAreaSelected(String province, String city, String county);
    }
}
