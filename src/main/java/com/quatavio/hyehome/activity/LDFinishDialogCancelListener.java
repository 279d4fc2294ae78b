package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class LDFinishDialogCancelListener implements DialogInterface.OnClickListener{

    final ToConfirmedLDDetailActivity activity;

    LDFinishDialogCancelListener( ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
    }
}
