/*
 * Finishes the canceled-order detail page when its close button is clicked, returning to the
 * previous screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 关闭点击监听 */
class CanceledDetailCloseListener implements View.OnClickListener {
    final CanceledDetailActivity activity;

    CanceledDetailCloseListener(CanceledDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 关闭页面
    }
}
