/*
 * Click listener that closes the car source detail screen by finishing its activity, whichever
 * view was clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * 车源详情返回监听
 *
 */
class CarSourceDetailCloseListener implements View.OnClickListener {

	final CarSourceDetailActivity activity;

	CarSourceDetailCloseListener(CarSourceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
