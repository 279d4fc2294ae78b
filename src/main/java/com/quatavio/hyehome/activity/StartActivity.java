/*
 * Shows the splash layout and schedules StartToMainRunnable after three seconds. If a login token
 * is saved, it also starts an auto-login with 20-second timeouts through StartLoginCallback.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import api.UserApi;
import http.HttpManager;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;

/**
 * 启动页
 *
 */
public class StartActivity extends BaseActivity{

	Context context;

	/**
	 * 检测是否已登录
	 */
	private void checkLogin(){
		String token = (String) SpUtils.get(context, "login_token", "");

		// With no saved token nothing is requested, and only the delayed runnable runs.
		if(!"".equals(token)){
			//设置启动界面超时时长
			HttpManager.getInstance().setRetryPolicy(0, 20000);
			HttpManager.getInstance().setReadTimeout(20000);
			UserApi userApi = new UserApi();
			userApi.autoLogin(token,new StartLoginCallback(this,1));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		context = this;

		// Posted before checkLogin, so the three-second delay starts whether or not a login is
		// attempted.
		new Handler().postDelayed(new StartToMainRunnable(this), 3000L);

		checkLogin();
	}
}
