/*
 * Shows one grid at a time, provinces then cities then counties, each with its own title bar, and
 * reports the chosen names through AreaSelectCallback. The province and city click listeners act
 * on this view's package-visible fields: they refill cities and counties in place, switch which
 * grid and title are visible, store the selected names and recolor the tapped cell. The back
 * controls step up one level, or at the province level ask the callback to leave. reset returns to
 * the province level and clears the names and highlights between uses.
 */
package com.quatavio.hyehome.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AreaSelectView extends FrameLayout implements View.OnClickListener {

    GridView provinceGrid, cityGrid, countyGrid;
    RelativeLayout provinceTitle, cityTitle, countyTitle;
    /**
     * The currently highlighted province and city cells, kept so that the next pick or a reset can
     * turn them back to white.
     */
    View selectedProvinceView, selectedCityView;
    /**
     * The adapters created in initViews hold these same list objects, so listeners must clear and
     * refill them rather than assign new ones.
     */
    List<City> cities;
    List<County> counties;
    String selectedProvince, selectedCity;
    AreaRepository areaRepository;
    AreaSelectCallback selectListener;

    // Mode 2 ends the selection at city level.
    public int mode = -1;

    public AreaSelectView(Context context) {
        super(context);
        initViews(context);
    }

    public AreaSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_area_select, this, true);
        provinceTitle = (RelativeLayout) findViewById(R.id.rl_title_province);
        cityTitle = (RelativeLayout) findViewById(R.id.rl_title_city);
        countyTitle = (RelativeLayout) findViewById(R.id.rl_title_county);
        TextView backProvince = (TextView) findViewById(R.id.tv_back_province);
        TextView backCity = (TextView) findViewById(R.id.tv_back_city);
        TextView backCounty = (TextView) findViewById(R.id.tv_back_county);
        backProvince.setOnClickListener(this);
        backCity.setOnClickListener(this);
        backCounty.setOnClickListener(this);

        areaRepository = new AreaRepository(context);
        cities = new LinkedList<>();
        counties = new LinkedList<>();
        provinceGrid = (GridView) findViewById(R.id.gv_province);
        cityGrid = (GridView) findViewById(R.id.gv_city);
        countyGrid = (GridView) findViewById(R.id.gv_county);

        List<Province> provinces = areaRepository.getProvinces();

        ProvinceAdapter provinceAdapter = new ProvinceAdapter(context, provinces);
        CityAdapter cityAdapter = new CityAdapter(context, cities);
        CountyAdapter countyAdapter = new CountyAdapter(context, counties);
        provinceGrid.setAdapter(provinceAdapter);
        cityGrid.setAdapter(cityAdapter);
        countyGrid.setAdapter(countyAdapter);

        provinceGrid.setOnItemClickListener(new ProvinceSelectClickListener(this, cityAdapter));
        cityGrid.setOnItemClickListener(new CitySelectClickListener(this, countyAdapter));
        countyGrid.setOnItemClickListener(new CountySelectClickListener(this));
    }

    public void setAreaSelectListener(AreaSelectCallback selectListener) {
        this.selectListener = selectListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Hides the city and county levels and whitens the highlighted cells, but leaves the cities
     * and counties lists filled; the next province tap replaces them. The cell references stay set
     * and are whitened again on later picks.
     */
    public void reset() {
        provinceGrid.setVisibility(VISIBLE);
        provinceTitle.setVisibility(VISIBLE);
        cityGrid.setVisibility(GONE);
        cityTitle.setVisibility(GONE);
        countyGrid.setVisibility(GONE);
        countyTitle.setVisibility(GONE);
        if (selectedProvinceView != null)
            selectedProvinceView.setBackgroundColor(getResources()
                    .getColor(R.color.white));
        if (selectedCityView != null)
            selectedCityView.setBackgroundColor(getResources().getColor(R.color.white));
        // Clearing the names keeps one opening's picks from carrying over into the next.
        selectedProvince = null;
        selectedCity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // At the province level there is no level above to step back to, so the back control
            // hands off to the callback; in AreaPopupWindow this dismisses the popup.
            case R.id.tv_back_province:
                if (selectListener != null)
                    selectListener.onBack();
                break;
            // Steps back from cities to provinces without clearing selectedProvince; the next
            // province tap overwrites it.
            case R.id.tv_back_city:
                provinceGrid.setVisibility(VISIBLE);
                provinceTitle.setVisibility(VISIBLE);
                cityGrid.setVisibility(GONE);
                cityTitle.setVisibility(GONE);
                break;
            case R.id.tv_back_county:
                cityGrid.setVisibility(VISIBLE);
                cityTitle.setVisibility(VISIBLE);
                countyGrid.setVisibility(GONE);
                countyTitle.setVisibility(GONE);
                break;
        }
    }

    /**
     * onBack is called only from the province-level back control.
     */
    public interface AreaSelectCallback {
        public void onAreaSelected(String province, String city, String county);

        public void onBack();
    }

}
