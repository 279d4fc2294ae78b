/*
 * Click handler for a plain view inside an AlertDialog that dismisses the dialog and then calls
 * cancelResend on ToConfirmedDetailActivity.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissAndCancelResendClickListener implements View.OnClickListener{
    final ToConfirmedDetailActivity activity;
    private final AlertDialog dialog;

    DismissAndCancelResendClickListener(ToConfirmedDetailActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog =dialog;
    }

    @Override
    public void onClick(View v) {
        // A plain View click does not close an AlertDialog by itself, so the dialog is dismissed
        // here before the cancel runs.
        dialog.dismiss();
        activity.cancelResend();
    }
}
