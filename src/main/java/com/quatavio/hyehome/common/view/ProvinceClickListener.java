/*
 * Handles taps in AreaListView's province list: it records the province name, replaces the city
 * list with that province's cities and shows it.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.model.bean.Province;

import adapter.CityAdapter;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final AreaListView owner;
    private final CityAdapter cityAdapter;

    ProvinceClickListener(AreaListView owner, CityAdapter cityAdapter) {
        this.owner = owner;
        this.cityAdapter = cityAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Province province = (Province) v.getTag();
        owner.selectedProvince = province.getProvince();
        owner.cities.clear();
        // getCities must not return null here, since addAll throws on a null collection; counties,
        // by contrast, are checked for null.
        owner.cities.addAll(owner.areaRepository.getCities(province.getProvinceid()));
        cityAdapter.notifyDataSetChanged();
        owner.cityList.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE hides the previous city's counties while the county list
        // keeps its space in the layout.
        owner.countyList.setVisibility(View.INVISIBLE);
    }
}
