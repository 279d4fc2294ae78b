/*
 * Click handler that opens the pay-way dialog only when the loaded order has a non-zero, non-null
 * money and state 2. Otherwise it toasts that there is no driver quote yet.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;

class PayMoneyCheckClickListener implements View.OnClickListener{
    final ToConfirmedDetailActivity activity;
    private final AlertDialog dialog;

    PayMoneyCheckClickListener(ToConfirmedDetailActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog =dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.order != null) {
            if (activity.order.getMoney()==null || activity.order.getMoney().doubleValue()==0){
                activity.showToast("还没有司机报价");
            }else {
                if (activity.order.getOrdersState()==2){
                    activity.payWayDialog.show();
                }else {
                    activity.showToast("还没有司机报价");
                }
            }
            // The dialog closes on both paths, but stays open when no order has loaded yet.
            dialog.dismiss();
        }
    }
}
