/*
 * Reaches the activity through the activity field of the parent UnderwayOrderStateCallback.
 * OnCancelListener fires on back press, on a touch outside a cancelable dialog, or on an explicit
 * cancel(), but not on a plain dismiss().
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

/**
 * Back/cancel handler of the "state changed" dialog.
 */
class UnderwayOrderStateDialogCancelListener implements DialogInterface.OnCancelListener {
    final UnderwayOrderStateCallback parent;

    UnderwayOrderStateDialogCancelListener(UnderwayOrderStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Does the same as the OK button, so dismissing the dialog also leaves the page.
        parent.activity.finishWithUpdate();
    }
}
