/*
 * Confirms by toast that a registration verification code was sent when the server answers 10000.
 * Other codes and request failures show nothing.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class RegisterCodeCallback extends HttpCallback {
    final RegisterActivity activity;
	
	RegisterCodeCallback (RegisterActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
        	this.activity.showToast("验证码已发送");
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    }
}
