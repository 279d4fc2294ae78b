/*
 * Touch handler for RegisterActivity. On a press it hides the soft keyboard using the focused
 * view's window token, then reports the touch as a click.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only ACTION_DOWN counts, so the keyboard is hidden once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.activity.getCurrentFocus() != null && this.activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // performClick keeps accessibility click reporting intact. Returning false leaves the
        // event unconsumed for the view's own handling.
        v.performClick();
        return false;
    }
}
