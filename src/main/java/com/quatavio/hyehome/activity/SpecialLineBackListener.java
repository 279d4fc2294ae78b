/*
 * Back-button handler that closes SpecialLineActivity by finishing it.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class SpecialLineBackListener implements View.OnClickListener {
    final SpecialLineActivity activity;

    SpecialLineBackListener(SpecialLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
