/*
 * HTTP callback for a login-screen request whose response is ignored. Both success and failure do
 * nothing.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class LoginNoopCallback extends HttpCallback {

	final LoginActivity activity;

	LoginNoopCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response) {

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {

	}

}
