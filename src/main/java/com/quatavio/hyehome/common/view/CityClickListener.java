/*
 * Handles taps in AreaListView's city list. It records the city name and loads that city's
 * counties, then either shows them in the county list or reports the pick with an empty county.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.model.bean.City;
import com.quatavio.hyehome.model.bean.County;

import adapter.CountyAdapter;

import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener {
    final AreaListView owner;
    private final CountyAdapter countyAdapter;

    CityClickListener(AreaListView owner, CountyAdapter countyAdapter) {
        this.owner = owner;
        this.countyAdapter = countyAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The tapped item view's tag must hold a City; any other tag makes the cast fail.
        City city = (City) v.getTag();
        owner.selectedCity = city.getCity();
        List<County> result = owner.areaRepository.getCounties(city.getCityid());
        // A null or empty county list ends the selection at the city: the callback gets an empty
        // county string in every mode.
        if (result != null && result.size() > 0) {
            // In mode 2 with a listener, the pick stops at the city even when counties exist;
            // without a listener the county list is shown instead.
            if (owner.mode == 2 && owner.areaSelectListener != null) {
                owner.areaSelectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, "");
            } else {
                owner.countyList.setVisibility(View.VISIBLE);
                owner.counties.clear();
                owner.counties.addAll(result);
                countyAdapter.notifyDataSetChanged();
            }
        } else {
            if (owner.areaSelectListener != null) {
                if (owner.mode == 2)
                    owner.areaSelectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, "");
                else
                    owner.areaSelectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, "");
            }
        }
    }
}
