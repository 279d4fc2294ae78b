package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class RegisterCodeCallback extends HttpCallback {
    final RegisterActivity outer;
	
	RegisterCodeCallback (RegisterActivity activity) {
		this.outer = activity;
	}

    @Override
    public void onSuccess(HttpResponse response) {
        // Only a 10000 code gives feedback; other codes and failures show nothing.
        if (10000 == response.getCode()) {
        	this.outer.showToast("验证码已发送");
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    }
}
