package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard when the form is touched.
 */
class RegisterTouchListener implements View.OnTouchListener {
    final RegisterActivity outer;

    RegisterTouchListener(RegisterActivity activity) {
        this.outer = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.outer.getSystemService("input_method");
        // Action 0 is ACTION_DOWN, so the keyboard is hidden once per gesture.
        if (event.getAction() == 0 && this.outer.getCurrentFocus() != null && this.outer.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(this.outer.getCurrentFocus().getWindowToken(), 2);
        }
        v.performClick();
        // Returning false lets the view still handle the event.
        return false;
    }
}
