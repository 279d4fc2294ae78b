package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes PublishLingDanActivity.
 */
class PublishLingDanBackListener implements View.OnClickListener {
    final PublishLingDanActivity outer;

    PublishLingDanBackListener(PublishLingDanActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
