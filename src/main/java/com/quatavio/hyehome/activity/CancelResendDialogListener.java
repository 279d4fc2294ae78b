/*
 * Dialog button handler that calls cancelResend on ToConfirmedDetailActivity and ignores which
 * button was pressed.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class CancelResendDialogListener implements DialogInterface.OnClickListener{

    final ToConfirmedDetailActivity activity;

    CancelResendDialogListener(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelResend();
    }
}
