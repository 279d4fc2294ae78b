/*
 * Positive-button handler for the reset-success dialog. It sets RESULT_OK with the phone number
 * and finishes RetrievePasswordActivity, reaching it through the stored ResetPasswordCallback.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
    final ResetPasswordCallback callback;
	private final String phone;
	
	ResetPasswordDialogListener (ResetPasswordCallback callback, String phone) {
		this.callback = callback;
        this.phone = phone;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	// The dialog and which arguments are not read, so this button always ends the same way.
    	Intent intent = new Intent();
		intent.putExtra("user_phone", phone);
		// The caller receives the phone under "user_phone", as after registration.
		this.callback.activity.setResult(Activity.RESULT_OK, intent);
		this.callback.activity.finish();
    }
}
