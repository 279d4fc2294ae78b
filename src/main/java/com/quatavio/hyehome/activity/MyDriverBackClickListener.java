/*
 * Closes MyDriverActivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class MyDriverBackClickListener implements View.OnClickListener {
    private final MyDriverActivity activity;

    MyDriverBackClickListener(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
