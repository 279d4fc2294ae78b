/*
 * Back-button handler that closes PublishLingDanActivity by finishing it.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class PublishLingDanBackListener implements View.OnClickListener {
    final PublishLingDanActivity activity;

    PublishLingDanBackListener(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
