package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back button handler that closes RegisterActivity.
 */
class RegisterBackListener implements View.OnClickListener {
    final RegisterActivity outer;

    RegisterBackListener(RegisterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.finish();
    }
}
