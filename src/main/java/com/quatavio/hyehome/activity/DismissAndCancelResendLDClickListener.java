/*
 * Click handler for a plain view inside an AlertDialog that dismisses the dialog and then calls
 * cancelResend on ToConfirmedLDDetailActivity.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAndCancelResendLDClickListener implements View.OnClickListener{
    final ToConfirmedLDDetailActivity activity;
    private final AlertDialog dialog;

    DismissAndCancelResendLDClickListener(ToConfirmedLDDetailActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A plain View click does not close an AlertDialog by itself, so the dialog is dismissed
        // before the activity call.
        dialog.dismiss();
        activity.cancelResend();
    }
}
