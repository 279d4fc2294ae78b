/*
 * Back-button click handler for the car source list. Any click simply finishes the owning
 * activity.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * 车源列表返回监听
 *
 */
class CarSourceListBackListener implements View.OnClickListener {

	final CarSourceListActivity activity;

	CarSourceListBackListener(CarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
