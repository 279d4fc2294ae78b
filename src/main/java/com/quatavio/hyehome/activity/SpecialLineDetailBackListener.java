package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes SpecialLineDetailActivity.
 */
class SpecialLineDetailBackListener implements View.OnClickListener {
    final SpecialLineDetailActivity outer;

    SpecialLineDetailBackListener(SpecialLineDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
