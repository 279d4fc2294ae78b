/*
 * UiTask that, when run, hands calcReferencePrice to runOnUiThread. The recalculation then
 * executes on the UI thread, whatever thread calls onRun.
 */
package com.quatavio.hyehome.activity;

import task.UiTask;

class PublishLingDanUiCallback extends UiTask {
    final PublishLingDanActivity activity;

    PublishLingDanUiCallback(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRun() {
        this.activity.runOnUiThread(new PublishLingDanPostRunnable(this));
    }
}
