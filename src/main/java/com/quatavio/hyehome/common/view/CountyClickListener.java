/*
 * When a county in AreaListView's county list is tapped, reports the full province, city and
 * county names if a listener is set; the province and city come from earlier taps.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.model.bean.County;

class CountyClickListener implements AdapterView.OnItemClickListener {
    final AreaListView owner;

    CountyClickListener(AreaListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        County county = (County) v.getTag();
        if (owner.areaSelectListener != null)
            owner.areaSelectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, county.getCounty());
    }
}
