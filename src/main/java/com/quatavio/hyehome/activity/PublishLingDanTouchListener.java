package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PublishLingDanTouchListener implements View.OnTouchListener {
    final PublishLingDanActivity outer;

    PublishLingDanTouchListener(PublishLingDanActivity activity) {
        this.outer = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, so it is hidden once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.outer.getCurrentFocus() != null && this.outer.getCurrentFocus().getWindowToken() != null) {
            this.outer.imm.hideSoftInputFromWindow(this.outer.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        v.performClick();
        // Returning false lets the view still handle the event.
        return false;
    }
}
