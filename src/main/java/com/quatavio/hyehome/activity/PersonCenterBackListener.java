/*
 * Back-button handler that closes the personal-center screen by finishing its activity.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class PersonCenterBackListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    PersonCenterBackListener(PersonCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
