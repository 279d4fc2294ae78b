package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes SpecialLineActivity.
 */
class SpecialLineBackListener implements View.OnClickListener {
    final SpecialLineActivity outer;

    SpecialLineBackListener(SpecialLineActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
