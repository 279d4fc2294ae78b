/*
 * Finishes the withdrawal page when its close button is clicked, returning to the previous screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 关闭按钮点击监听 */
class PresentCloseListener implements View.OnClickListener {
    final WalletPresentActivity activity;

    PresentCloseListener(WalletPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 返回上一页
    }
}
