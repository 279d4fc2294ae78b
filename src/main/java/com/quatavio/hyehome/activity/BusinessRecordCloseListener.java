/*
 * Finishes the business record page when its close button is clicked, returning to the previous
 * screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class BusinessRecordCloseListener implements View.OnClickListener {
    final WalletBusinessRecordActivity activity;

    BusinessRecordCloseListener(WalletBusinessRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish(); // 点击关闭按钮时，关闭页面
    }
}
