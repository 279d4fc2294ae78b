/*
 * Hides the soft keyboard on the bind-card page whenever a touch goes down on the view this
 * listener is attached to, then lets the touch continue.
 */
package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BindBankCardTouchListener implements View.OnTouchListener {
    final WalletBindBankCardActivity activity;

    BindBankCardTouchListener(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on, so a drag or lift does not hide the keyboard again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 如果有获得焦点的控件隐藏软键盘,此方法会隐藏任何获得焦点输入框的软键盘
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // performClick reports the touch as a click for accessibility. Returning false leaves the
        // event to the view's own handling.
        v.performClick();
        return false;
    }
}
