/*
 * Positive-button handler that reaches the activity through the parent callback's activity field.
 * The which index is ignored, so the result is the same on whichever dialog button this listener
 * is set.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

/**
 * OK button of the "state changed" dialog; closes the page with an update.
 */
class UnderwayOrderStateDialogOkListener implements DialogInterface.OnClickListener {
    final UnderwayOrderStateCallback parent;

    UnderwayOrderStateDialogOkListener(UnderwayOrderStateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Does the same as the cancel path, so the page closes however the dialog is left.
        parent.activity.finishWithUpdate();
    }
}
