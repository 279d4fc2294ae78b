/*
 * Handles taps in AreaSelectView's province grid. It records the province, refills the city list
 * in place and swaps the province grid and title for the city ones. It then moves the highlight to
 * the tapped cell.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.Province;

import adapter.CityAdapter;

class ProvinceSelectClickListener implements AdapterView.OnItemClickListener {
    final AreaSelectView owner;
    private final CityAdapter cityAdapter;

    ProvinceSelectClickListener(AreaSelectView owner, CityAdapter cityAdapter) {
        this.owner = owner;
        this.cityAdapter = cityAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Province province = (Province) v.getTag();
        owner.selectedProvince = province.getProvince();
        owner.cities.clear();
        owner.cities.addAll(owner.areaRepository.getCities(province.getProvinceid()));
        cityAdapter.notifyDataSetChanged();
        owner.provinceGrid.setVisibility(View.GONE);
        owner.provinceTitle.setVisibility(View.GONE);
        owner.cityGrid.setVisibility(View.VISIBLE);
        owner.cityTitle.setVisibility(View.VISIBLE);
        v.setBackgroundColor(owner.getResources().getColor(R.color.pop_title));
        // The identity check keeps a repeat tap on the highlighted province from turning it white
        // again.
        if (owner.selectedProvinceView != null && owner.selectedProvinceView != v)
            owner.selectedProvinceView.setBackgroundColor(owner.getResources().getColor(R.color.white));
        owner.selectedProvinceView = v;
        // A city highlighted under the previous province is whitened, since a new city list is now
        // showing; the reference is kept and whitened again on the next city pick.
        if (owner.selectedCityView != null) {
            owner.selectedCityView.setBackgroundColor(owner.getResources().getColor(R.color.white));
        }
    }
}
