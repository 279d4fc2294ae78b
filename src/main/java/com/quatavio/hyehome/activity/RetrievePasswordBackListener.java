/*
 * Back-button handler that closes RetrievePasswordActivity by finishing it.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class RetrievePasswordBackListener implements View.OnClickListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordBackListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
