/*
 * Touch handler that hides the soft keyboard when a press lands on a view it is attached to in
 * PublishLingDanActivity. It uses the activity's shared imm InputMethodManager.
 */
package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PublishLingDanTouchListener implements View.OnTouchListener {
    final PublishLingDanActivity activity;

    PublishLingDanTouchListener(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, so it is hidden once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.activity.getCurrentFocus() != null && this.activity.getCurrentFocus().getWindowToken() != null) {
            this.activity.imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // performClick reports the touch as a click for accessibility services. Returning false
        // leaves the event unconsumed, so the view still handles it normally.
        v.performClick();
        return false;
    }
}
