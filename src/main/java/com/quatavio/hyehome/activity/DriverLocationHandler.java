/*
 * Reacts to the geocode result on the handler's thread. what 1 shows the marker's info window,
 * while -1 hides it and shows a short toast. Other values are ignored.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DriverLocationHandler extends Handler {

	final DriverLocationActivity activity;

	DriverLocationHandler(DriverLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.infoMarker.showInfoWindow();
		} else if (msg.what == -1) {
			activity.infoMarker.hideInfoWindow();
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		}
	}

}
