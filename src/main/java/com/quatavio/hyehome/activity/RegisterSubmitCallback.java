/*
 * Handles the registration submit reply. Code 10000 returns RESULT_OK with the phone to the
 * caller, toasts success and closes the screen. Any other code toasts the server message after a
 * failure prefix.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.content.Intent;

import http.HttpCallback;
import http.HttpResponse;

class RegisterSubmitCallback extends HttpCallback {
    final RegisterActivity activity;
	private final String phone;
	
	RegisterSubmitCallback (RegisterActivity activity, String phone) {
		this.activity = activity;
        this.phone = phone;
	}

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
			Intent intent = new Intent();
			intent.putExtra("user_phone", phone);
			// The caller receives the phone under "user_phone".
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.showToast("注册成功");
			this.activity.finish();
        }else {
			String errorMsg = response.getMessage();
			this.activity.showToast("注册失败  " + errorMsg);
		}
        // The loading dialog is closed after either branch; onFailure closes it too, without
        // showing a message.
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    	this.activity.loadingDialog.dismiss();
    }
}
