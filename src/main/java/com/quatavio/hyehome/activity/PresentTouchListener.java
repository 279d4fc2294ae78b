/*
 * Hides the soft keyboard on the withdrawal page whenever a touch goes down on the attached view,
 * then lets the touch carry on as normal.
 */
package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PresentTouchListener implements View.OnTouchListener {
    final WalletPresentActivity activity;

    PresentTouchListener(WalletPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both the focused view and its window token must exist, because
            // hideSoftInputFromWindow needs that token.
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // performClick reports the click for accessibility. Returning false lets the view still
        // handle the event.
        v.performClick();
        return false;
    }
}
