/*
 * Finishes the withdrawal record page when its close button is clicked, returning to the previous
 * screen.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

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
