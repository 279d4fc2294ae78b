package com.quatavio.hyehome.activity;

class PublishLingDanPostRunnable implements Runnable {
    final PublishLingDanUiCallback outer;

    PublishLingDanPostRunnable(PublishLingDanUiCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // Runs on the UI thread, posted by PublishLingDanUiCallback.
        this.outer.outer.calcReferencePrice();
    }
}
