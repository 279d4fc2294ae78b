/*
 * Click handler that shows a toast on ToConfirmedLDDetailActivity and closes the AlertDialog
 * passed in at construction, so each listener serves one dialog.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissMessageClickListener implements View.OnClickListener{
    final ToConfirmedLDDetailActivity activity;
    private final AlertDialog dialog;

    DismissMessageClickListener(ToConfirmedLDDetailActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("");
        dialog.dismiss();
    }
}
