package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Activity that the close button finishes.
 */
class PresentRecordCloseListener implements View.OnClickListener {
    final WalletPresentRecordActivity activity;

    PresentRecordCloseListener(WalletPresentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
