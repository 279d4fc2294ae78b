package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Activity that the close button finishes.
 */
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
