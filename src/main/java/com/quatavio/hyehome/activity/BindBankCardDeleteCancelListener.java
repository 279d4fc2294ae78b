/*
 * Closes the delete-confirmation dialog when its negative button is pressed, and leaves the bank
 * card list and the server untouched.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class BindBankCardDeleteCancelListener implements DialogInterface.OnClickListener {
    final BindBankCardLongClickListener parent;

    BindBankCardDeleteCancelListener(BindBankCardLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
