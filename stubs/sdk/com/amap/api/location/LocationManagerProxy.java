// Stand-in for AMap's LocationManagerProxy (not served by any registry): hands on to Android's LocationManager
// ("lbs" is the network provider, plus GPS while it is enabled) and names the place with android.location.Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationManagerProxy {

    private static LocationManagerProxy instance;

    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Updates updates = new Updates();
    private final Updates gpsUpdates = new Updates();
    private volatile AMapLocationListener listener;
    private boolean gpsEnable = true;
    private boolean once;

    private LocationManagerProxy(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // AMap names places in Chinese, as the app's area lists do.
        geocoder = new Geocoder(context, Locale.CHINA);
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationManagerProxy(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Gives the last known location of any provider at once, then the provider's updates; a negative
     * minTime asks for one update only.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        this.listener = listener;
        once = minTime < 0;
        Location last = null;
        for (String name : manager.getProviders(true)) {
            Location location = permitted(name) ? manager.getLastKnownLocation(name) : null;
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            locate(last);
        }
        boolean lbs = "lbs".equals(provider);
        request(lbs ? LocationManager.NETWORK_PROVIDER : provider, Math.max(minTime, 0), minDistance, updates);
        if (lbs && gpsEnable) {
            request(LocationManager.GPS_PROVIDER, Math.max(minTime, 0), minDistance, gpsUpdates);
        }
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
        if (!enable) {
            manager.removeUpdates(gpsUpdates);
        }
    }

    public void destroy() {
        manager.removeUpdates(updates);
        manager.removeUpdates(gpsUpdates);
        listener = null;
        synchronized (LocationManagerProxy.class) {
            instance = null;
        }
    }

    private void request(String name, long minTime, float minDistance, Updates target) {
        if (manager.getAllProviders().contains(name) && permitted(name)) {
            manager.requestLocationUpdates(name, minTime, minDistance, target, Looper.getMainLooper());
        }
    }

    /** The platform refuses a provider without its permission; the SDK then gives nothing. */
    private boolean permitted(String provider) {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || !LocationManager.GPS_PROVIDER.equals(provider) && granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reverse-geocodes off the main thread and hands the result to the listener. */
    private void locate(final Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    located(location, addresses);
                }

                @Override
                public void onError(String message) {
                    located(location, null);
                }
            });
        } else {
            new Thread() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    located(location, addresses);
                }
            }.start();
        }
    }

    private void located(Location location, List<Address> addresses) {
        AMapLocationListener target = listener;
        if (target != null) {
            target.onLocationChanged(new AMapLocation(location,
                    addresses == null || addresses.isEmpty() ? null : addresses.get(0)));
        }
    }

    private class Updates implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (once) {
                manager.removeUpdates(updates);
                manager.removeUpdates(gpsUpdates);
            }
            locate(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            AMapLocationListener target = listener;
            if (target != null) {
                target.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            AMapLocationListener target = listener;
            if (target != null) {
                target.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            AMapLocationListener target = listener;
            if (target != null) {
                target.onProviderDisabled(provider);
            }
        }
    }
}
