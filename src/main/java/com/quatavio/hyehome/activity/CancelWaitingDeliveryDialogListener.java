/*
 * Dialog button handler that calls cancelOrder on ToConfirmedLDDetailActivity, the same action as
 * CancelAcceptedDeliveryDialogListener, and ignores the button index.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class CancelWaitingDeliveryDialogListener implements DialogInterface.OnClickListener{

    final ToConfirmedLDDetailActivity activity;

    CancelWaitingDeliveryDialogListener( ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
    }
}
