/*
 * Back-button handler that closes SpecialLineDetailActivity by finishing it.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class SpecialLineDetailBackListener implements View.OnClickListener {
    final SpecialLineDetailActivity activity;

    SpecialLineDetailBackListener(SpecialLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
