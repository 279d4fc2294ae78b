/*
 * Reverse-geocodes a map point on a background thread and writes a readable address into the
 * activity's infoText. It then tells the handler the outcome: what 1 when text was set, or what -1
 * with infoText emptied when the lookup throws or finds no address.
 */
package com.quatavio.hyehome.activity;

import android.location.Address;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.core.GeoPoint;

import java.io.IOException;
import java.util.List;

class DriverLocationGeocodeThread extends Thread {

	final DriverLocationActivity activity;

	private final GeoPoint point;
	private final Handler handler;

	DriverLocationGeocodeThread(DriverLocationActivity activity, GeoPoint point, Handler handler) {
		this.activity = activity;
		this.point = point;
		this.handler = handler;
	}

	public void run() {
		List<Address> address = null;
		try {
			// GeoPoint holds microdegrees, so dividing by 1E6 gives degrees; for example, 39904200
			// becomes 39.9042. Up to 3 candidates are requested, but only the first is used.
			address = activity.geocoder.getFromLocation(point.getLatitudeE6() / 1E6,
					point.getLongitudeE6() / 1E6, 3);
		} catch (IOException e) {
			e.printStackTrace();
			activity.infoText = "";
			handler.sendMessage(Message.obtain(handler, -1));
			return;
		}
		if (address != null && !address.isEmpty()) {
			Address addr = address.get(0);
			// Joins admin area, sub-locality and feature name with no separator, skipping any that
			// are null. If all three are null, the text stays empty but what 1 is still sent.
			String text = "";
			if (addr.getAdminArea() != null) {
				text = text + addr.getAdminArea();
			}
			if (addr.getSubLocality() != null) {
				text = text + addr.getSubLocality();
			}
			if (addr.getFeatureName() != null) {
				text = text + addr.getFeatureName();
			}
			activity.infoText = text;
			handler.sendMessage(Message.obtain(handler, 1));
		} else {
			activity.infoText = "";
			handler.sendMessage(Message.obtain(handler, -1));
		}
	}
}
