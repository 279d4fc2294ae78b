/*
 * OK-button listener for OrderDetailsCallback's changed-state dialog. It reaches the activity
 * through the callback and closes it with finishAndNotify.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class OrderStateDialogOkListener implements DialogInterface.OnClickListener{

    final OrderDetailsCallback callback;

    OrderStateDialogOkListener(OrderDetailsCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finishAndNotify();
    }
}
