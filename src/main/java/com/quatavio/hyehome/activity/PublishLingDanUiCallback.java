package com.quatavio.hyehome.activity;

import task.UiTask;

class PublishLingDanUiCallback extends UiTask {
    final PublishLingDanActivity outer;

    PublishLingDanUiCallback(PublishLingDanActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onRun() {
        // Hands calcReferencePrice to the UI thread through PublishLingDanPostRunnable.
        this.outer.runOnUiThread(new PublishLingDanPostRunnable(this));
    }
}
