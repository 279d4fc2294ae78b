/*
 * Click listener for AreaSelectView's county grid. It reads the County stored as the tapped cell's
 * tag and reports its name, together with the owner's stored province and city, to the owner's
 * selectListener.
 */
package com.quatavio.hyehome.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.model.bean.County;

/**
 * County grid click: completes a three-level pick (AreaSelectView twin of CountyClickListener).
 */
class CountySelectClickListener implements AdapterView.OnItemClickListener {
    final AreaSelectView owner;

    CountySelectClickListener(AreaSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The County comes from the cell's tag rather than from the position, so the grid's
        // adapter must set that tag on every cell view.
        County county = (County) v.getTag();
        // With no listener set, the tap changes nothing here.
        if (owner.selectListener != null)
            owner.selectListener.onAreaSelected(owner.selectedProvince, owner.selectedCity, county.getCounty());
    }
}
