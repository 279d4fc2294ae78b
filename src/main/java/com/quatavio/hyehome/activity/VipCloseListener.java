/*
 * Finishes the VIP page when its close button is clicked, returning to the previous screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 关闭按钮监听 */
class VipCloseListener implements View.OnClickListener {
    final VipActivity activity;

    VipCloseListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 关闭页面
    }
}
