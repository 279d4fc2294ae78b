/*
 * Dialog button handler that calls closeOrder on ToConfirmedDetailActivity and ignores which
 * button was pressed.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class CloseOrderDialogListener implements DialogInterface.OnClickListener{
    final ToConfirmedDetailActivity activity;

    CloseOrderDialogListener(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeOrder();
    }
}
