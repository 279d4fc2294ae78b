/*
 * Cancel listener for OrderDetailsCallback's changed-state dialog; cancelling the dialog closes
 * ToConfirmedDetailActivity through finishAndNotify.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class OrderStateDialogCancelListener implements DialogInterface.OnCancelListener{

    final OrderDetailsCallback callback;

    OrderStateDialogCancelListener(OrderDetailsCallback callback){
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.activity.finishAndNotify();
    }
}
