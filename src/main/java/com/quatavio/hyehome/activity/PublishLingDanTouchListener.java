package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;

class PublishLingDanTouchListener implements View.OnTouchListener {
    final PublishLingDanActivity outer;

    PublishLingDanTouchListener(PublishLingDanActivity activity) {
        this.outer = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, so the keyboard is hidden once per gesture.
        if (event.getAction() == 0 && this.outer.getCurrentFocus() != null && this.outer.getCurrentFocus().getWindowToken() != null) {
            this.outer.imm.hideSoftInputFromWindow(this.outer.getCurrentFocus().getWindowToken(), 2);
        }
        v.performClick();
        // Returning false lets the view still handle the event.
        return false;
    }
}
