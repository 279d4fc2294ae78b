/*
 * Dialog button handler that calls cancelOrder on ToConfirmedLDDetailActivity; it ignores the
 * which index, so any button it is attached to does this.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class CancelAcceptedDeliveryDialogListener implements DialogInterface.OnClickListener{

    final ToConfirmedLDDetailActivity activity;

    CancelAcceptedDeliveryDialogListener( ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
    }
}
