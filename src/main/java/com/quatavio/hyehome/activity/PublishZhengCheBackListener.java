package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes PublishZhengCheActivity.
 */
class PublishZhengCheBackListener implements View.OnClickListener {
    final PublishZhengCheActivity outer;

    PublishZhengCheBackListener(PublishZhengCheActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
