/*
 * Finishes the wallet page when its close button is clicked, returning to the previous screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 页面关闭按钮监听器，点击时关闭当前页面 */
class WalletCloseListener implements View.OnClickListener {
    final WalletActivity activity;

    WalletCloseListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 关闭当前页面
    }
}
