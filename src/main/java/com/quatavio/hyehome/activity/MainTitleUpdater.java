package com.quatavio.hyehome.activity;

/**
 * Sets a view's text, so it must be posted to the UI thread.
 */
class MainTitleUpdater implements Runnable {
    private final MainActivity.LocationListener outer;

    MainTitleUpdater(MainActivity.LocationListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.mainActivity.localTextView.setText(outer.mainActivity.localCity);
    }
}
