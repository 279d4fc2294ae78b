/*
 * Closes OrderAppraiseActivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class OrderAppraiseBackClickListener implements View.OnClickListener {
    private final OrderAppraiseActivity activity;

    OrderAppraiseBackClickListener(OrderAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
