/*
 * Handles the automatic login made from the main screen. Code 10000 stores the returned user in
 * the application and starts the message-checking service. An expired-login code clears the saved
 * token, opens the login screen flagged as a re-login and closes the main screen. Any other code
 * and any failure are ignored.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.User;
import com.quatavio.hyehome.service.CheckMessageSevice;

import http.HttpCallback;
import http.HttpResponse;

/**
 * 自动登录api回调
 *
 */
class MainReLoginCallback extends HttpCallback {

	final MainActivity activity;

	MainReLoginCallback(MainActivity activity, int what) {
		// Passes the request tag what unchanged to the base callback.
		super(what);
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		int code = response.getCode();
		if (10000 == code) {
			String data = response.getData();
			Gson gson = new Gson();
			User user = gson.fromJson(data, User.class);
			HyehomeApplication.getInstance().setUser(
					user);
			Intent checkservice = new Intent(activity.context,
					CheckMessageSevice.class);
			activity.startService(checkservice);
		} else if (HttpCallback.CODE_LOGIN_EXPIRED == code) {
			activity.showToast(response.getMessage());
			// Removing login_token first means the expired token is no longer stored when the
			// login screen opens.
			SpUtils.remove(activity.context, "login_token");
			Intent intent = new Intent(activity.context,
					LoginActivity.class);
			// Carries reLogin=true to the login screen.
			intent.putExtra("reLogin", true);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {

	}

}
