package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes RetrievePasswordActivity.
 */
class RetrievePasswordBackListener implements View.OnClickListener {
    final RetrievePasswordActivity outer;

    RetrievePasswordBackListener(RetrievePasswordActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
