package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class LDFinishDialogOkListener implements DialogInterface.OnClickListener{

    final ToConfirmedLDDetailActivity activity;

    LDFinishDialogOkListener( ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
    }
}
