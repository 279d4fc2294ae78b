package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Home tab handler; like the back button, it only finishes the screen.
 */
class SpecialLineCloseListener implements View.OnClickListener {
    final SpecialLineActivity outer;

    SpecialLineCloseListener(SpecialLineActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
