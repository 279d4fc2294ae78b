/*
 * Shows MainActivity's current localCity in localTextView, reaching the activity through the given
 * location listener's mainActivity field.
 */
package com.quatavio.hyehome.activity;

class MainTitleUpdater implements Runnable {
    private final MainActivity.LocationListener locationListener;

    MainTitleUpdater(MainActivity.LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void run() {
        locationListener.mainActivity.localTextView.setText(locationListener.mainActivity.localCity);
    }
}
