package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes PersonCenterActivity.
 */
class PersonCenterBackListener implements View.OnClickListener {
    final PersonCenterActivity outer;

    PersonCenterBackListener(PersonCenterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
