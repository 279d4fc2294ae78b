/*
 * OK-button listener for the changed-state dialog of LDOrderDetailsCallback. It reaches the
 * activity through the callback and closes it with finishWithUpdate.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class LDOrderStateDialogOkListener implements DialogInterface.OnClickListener{

    final LDOrderDetailsCallback callback;

    LDOrderStateDialogOkListener(LDOrderDetailsCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finishWithUpdate();
    }
}
