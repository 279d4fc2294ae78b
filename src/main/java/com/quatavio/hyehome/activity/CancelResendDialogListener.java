package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class CancelResendDialogListener implements DialogInterface.OnClickListener{

    final ToConfirmedDetailActivity activity;

    CancelResendDialogListener(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.cancelResend();
    }
}
