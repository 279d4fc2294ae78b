/*
 * Hides the soft keyboard on the recharge page whenever a touch goes down on the attached view,
 * then lets the touch carry on as normal.
 */
package com.quatavio.hyehome.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 按下时隐藏软键盘监听 */
class RechargeTouchListener implements View.OnTouchListener {
    final WalletRechargeActivity activity;

    RechargeTouchListener(WalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN triggers hiding, so moves and lifts in the same gesture do nothing
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 如果有获得焦点的控件隐藏软键盘，此方法会隐藏所有获得焦点输入框的软键盘
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // performClick reports the click for accessibility. Returning false keeps the view's own
        // touch handling working.
        v.performClick();
        return false;
    }
}
