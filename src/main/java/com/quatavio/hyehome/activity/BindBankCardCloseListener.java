/*
 * Finishes the bind-card page when its close button is clicked, returning to the previous screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 关闭按钮点击监听 */
class BindBankCardCloseListener implements View.OnClickListener {
    final WalletBindBankCardActivity activity;

    BindBankCardCloseListener(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 关闭页面
    }
}
