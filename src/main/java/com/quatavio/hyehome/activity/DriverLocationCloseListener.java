/*
 * Click listener that finishes the driver location activity, closing that screen on any click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class DriverLocationCloseListener implements View.OnClickListener {

	final DriverLocationActivity activity;

	DriverLocationCloseListener(DriverLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
