/*
 * Handles the password-reset reply on RetrievePasswordActivity. Success opens a confirmation
 * dialog whose button, through ResetPasswordDialogListener, returns the phone to the caller.
 * Otherwise the error is toasted. The loading dialog is closed on every path.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;

import http.HttpCallback;
import http.HttpResponse;

class ResetPasswordCallback extends HttpCallback {
    final RetrievePasswordActivity activity;
	private final String phone;
	
	ResetPasswordCallback (RetrievePasswordActivity activity, String phone) {
		this.activity = activity;
        this.phone = phone;
	}

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
			// The screen is finished only from the dialog's button handler, not here.
			new AlertDialog.Builder(this.activity.context)
					.setMessage("修改成功")
					.setPositiveButton("确定", new ResetPasswordDialogListener(this, phone))
					.create()
					.show();
        } else {
        	this.activity.showToast("修改失败: " + response.getMessage());
        }
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    	this.activity.showToast(strMsg);
    	this.activity.loadingDialog.dismiss();
    }
}
