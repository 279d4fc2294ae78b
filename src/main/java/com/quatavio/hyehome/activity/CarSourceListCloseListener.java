/*
 * Close-button click handler for the car source list. It finishes the activity just as the back
 * listener does.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * 车源列表关闭监听
 *
 */
class CarSourceListCloseListener implements View.OnClickListener {

	final CarSourceListActivity activity;

	CarSourceListCloseListener(CarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
