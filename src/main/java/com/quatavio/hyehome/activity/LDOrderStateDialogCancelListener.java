/*
 * Cancel listener for the changed-state dialog of LDOrderDetailsCallback. Cancelling the dialog,
 * by back press or outside touch, closes the detail screen via finishWithUpdate.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class LDOrderStateDialogCancelListener implements DialogInterface.OnCancelListener{

    final LDOrderDetailsCallback callback;

    LDOrderStateDialogCancelListener(LDOrderDetailsCallback callback){
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.activity.finishWithUpdate();
    }
}
