/*
 * Completes a phone login. On code 10000 it saves the token and phone to shared preferences and
 * sets the parsed user as the application-wide user. It then calls the activity's autoLogin and,
 * for a re-login, restarts the main screen and the message-checking service before closing. Other
 * codes and failures show a toast, and the loading dialog is dismissed in onFinish.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.User;
import com.quatavio.hyehome.service.CheckMessageSevice;

import http.HttpCallback;
import http.HttpResponse;

class LoginCallback extends HttpCallback {

	final LoginActivity activity;

	private final String phone;

	LoginCallback(LoginActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		int code = response.getCode();
		if (10000 == code) {
			activity.showToast("");
			String token = response.getToken();
			// The token is stored in its encoded form rather than as received, under the key
			// login_token.
			SpUtils.put(activity.context, "login_token",
					StringUtils.encode(token));
			SpUtils.put(activity.context, "user_phone", phone);

			Gson gson = new Gson();
			// The user is parsed from the same response data and replaces the application's
			// current user before autoLogin runs.
			User user = gson.fromJson(response.getData(), User.class);
			HyehomeApplication.getInstance().setUser(user);
			activity.autoLogin();

			// When isReLogin is set, MainActivity and the message service are started again before
			// login closes. Otherwise the login screen only finishes.
			if (activity.isReLogin) {
				Intent intentMain = new Intent(activity.context,
						MainActivity.class);
				activity.startActivity(intentMain);
				Intent checkservice = new Intent(activity.context,
						CheckMessageSevice.class);
				activity.startService(checkservice);
			}
			activity.finish();
		} else {
			activity.showToast(response.getMessage());
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.loadingDialog.dismiss();
	}

}
