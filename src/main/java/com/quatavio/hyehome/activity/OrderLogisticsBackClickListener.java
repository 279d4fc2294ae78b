/*
 * Closes OrderLogisticsInfoActivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class OrderLogisticsBackClickListener implements View.OnClickListener {
    private final OrderLogisticsInfoActivity activity;

    OrderLogisticsBackClickListener(OrderLogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
