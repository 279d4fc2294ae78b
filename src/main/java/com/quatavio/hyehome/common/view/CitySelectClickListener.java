/*
 * Handles taps in AreaSelectView's city grid. It records the city and loads its counties, then
 * either moves on to the county grid or reports the pick with an empty county. Finally it moves
 * the highlight to the tapped cell.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.City;
import com.quatavio.hyehome.model.bean.County;

import adapter.CountyAdapter;

import java.util.List;

class CitySelectClickListener implements AdapterView.OnItemClickListener {
    final AreaSelectView owner;
    private final CountyAdapter countyAdapter;

    CitySelectClickListener(AreaSelectView owner, CountyAdapter countyAdapter) {
        this.owner = owner;
        this.countyAdapter = countyAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        City city = (City) v.getTag();
        owner.selectedCity = city.getCity();
        List<County> result = owner.areaRepository.getCounties(city.getCityid());
        // There are three outcomes. In mode 2 with a listener, the pick is reported at city level
        // and the method returns. Otherwise, if counties exist, the county grid replaces the city
        // grid. With no counties, the pick is reported if a listener is set.
        if (result != null && result.size() > 0) {
            if (owner.mode == 2 && owner.selectListener != null) {
                owner.selectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, "");
                // This return skips the highlighting below, so a mode 2 pick leaves the city cell
                // uncolored.
                return;
            } else {
                owner.cityGrid.setVisibility(View.GONE);
                owner.cityTitle.setVisibility(View.GONE);
                owner.countyGrid.setVisibility(View.VISIBLE);
                owner.countyTitle.setVisibility(View.VISIBLE);
                owner.counties.clear();
                owner.counties.addAll(result);
                countyAdapter.notifyDataSetChanged();
            }
        } else if (owner.selectListener != null) {
            owner.selectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, "");
        }
        v.setBackgroundColor(owner.getResources().getColor(R.color.pop_title));
        // The check against v stops a repeat tap on the same cell from whitening the highlight
        // just applied.
        if (owner.selectedCityView != null && v != owner.selectedCityView)
            owner.selectedCityView.setBackgroundColor(owner.getResources().getColor(R.color.white));
        owner.selectedCityView = v;
    }
}
