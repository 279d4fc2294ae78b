package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Home tab handler; like the back button, it only finishes the screen.
 */
class SpecialLineCloseListener implements View.OnClickListener {
    final SpecialLineActivity activity;

    SpecialLineCloseListener(SpecialLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
