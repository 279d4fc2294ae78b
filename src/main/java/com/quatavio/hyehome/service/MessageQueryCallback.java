package com.quatavio.hyehome.service;

import android.content.Intent;

import http.HttpCallback;
import http.HttpResponse;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.activity.MessageCenterActivity;

class MessageQueryCallback extends HttpCallback {
	final CheckMessageSevice service;

	MessageQueryCallback(CheckMessageSevice service) {
		this.service = service;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		// 10000: 请求成功; 11007: 登录失效，停止轮询
		if (10000 == response.getCode()) {
			// A notification appears only if the server count exceeds unreadCount and the app is in
			// front. The count is stored either way. Example: unreadCount 3 and count 5 notifies,
			// then sets unreadCount to 5.
			int count = response.getCount();
			if (count > HyehomeApplication.unreadCount
					&& service.isAppInForeground(service.context)) {
				Intent intent = new Intent(service.context, MessageCenterActivity.class);
				service.showNotification(service.context, "货运e家通知", "有新消息，点击查看", intent);
				service.speak(service.context,"您有新的消息，请注意查收");
			}
			HyehomeApplication.unreadCount = count;
		} else if (CODE_LOGIN_EXPIRED == response.getCode()) {
			// Stopping the service triggers onDestroy, which clears the queued polls.
			service.stopSelf();
			return;
		}
		
	}

	@Override
	public void onFailure(String code, String message) {
		
	}
	
	

}
