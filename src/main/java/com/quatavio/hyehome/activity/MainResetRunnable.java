/*
 * Clears MainActivity's exitPressed flag when run, so any later check of that flag sees false.
 */
package com.quatavio.hyehome.activity;

class MainResetRunnable implements Runnable {
    private final MainActivity activity;

    MainResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressed = false;
    }
}
