/*
 * Handles the delete-order request from the canceled-order screen. On code 10000 it toasts
 * success, broadcasts a deleteOrder intent and closes the screen. Other codes toast the server
 * message.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import http.HttpCallback;
import http.HttpResponse;

class DeleteOrderCallback extends HttpCallback {

	final CanceledDetailActivity activity;

	DeleteOrderCallback(CanceledDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		int code = response.getCode();
		if (10000 == code) {
			activity.showToast("删除订单成功");
			// Receivers registered for the deleteOrder action are notified before this screen
			// finishes.
			Intent intent = new Intent("deleteOrder");
			activity.sendBroadcast(intent);
			activity.finish();
		} else {
			activity.showToast(response.getMessage());
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.showToast("");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.loadingDialog.dismiss();
	}

}
