/*
 * Closes MyOrderAcrtivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {
    private final MyOrderAcrtivity activity;

    MyOrderBackClickListener(MyOrderAcrtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
