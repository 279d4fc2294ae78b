/*
 * Closes MyInfoActivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {
    private final MyInfoActivity activity;

    MyInfoBackClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
