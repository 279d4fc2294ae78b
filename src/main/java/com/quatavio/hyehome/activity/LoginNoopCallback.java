package com.quatavio.hyehome.activity;

import network.ApiCallback;
import network.ApiResponse;

class LoginNoopCallback extends ApiCallback {

	final LoginActivity activity;

	LoginNoopCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {

	}

}
