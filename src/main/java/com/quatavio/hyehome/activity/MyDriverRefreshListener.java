/*
 * Reloads the driver list from page 1, with old rows cleared, after AddDriverDialog reports a new
 * driver.
 */
package com.quatavio.hyehome.activity;

import com.quatavio.hyehome.common.view.AddDriverDialog;

class MyDriverRefreshListener implements AddDriverDialog.OnDriverAddedListener {
    private final MyDriverActivity activity;

    MyDriverRefreshListener(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDriverAdded() {
        activity.page = 1;
        activity.drivers.clear();
        activity.loadDrivers();
    }
}
