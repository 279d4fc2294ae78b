/*
 * Recalculates the reference price on PublishLingDanActivity. It is posted to the UI thread by
 * PublishLingDanUiCallback.
 */
package com.quatavio.hyehome.activity;

class PublishLingDanPostRunnable implements Runnable {
    final PublishLingDanUiCallback callback;

    PublishLingDanPostRunnable(PublishLingDanUiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The activity is reached through the callback that created this runnable.
        this.callback.activity.calcReferencePrice();
    }
}
