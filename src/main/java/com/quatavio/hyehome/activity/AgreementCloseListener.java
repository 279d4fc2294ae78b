package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Back-button listener that closes the agreement screen it was built with.
 */
class AgreementCloseListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementCloseListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
