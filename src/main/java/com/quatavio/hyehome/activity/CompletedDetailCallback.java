/*
 * Handles the completed-order detail request. On code 10000 it parses the JSON data into an order
 * detail, stores it on the activity and displays it. Other codes and failures show a toast, and
 * the loading dialog is dismissed in onFinish.
 */
package com.quatavio.hyehome.activity;

import com.google.gson.Gson;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import http.HttpCallback;
import http.HttpResponse;

class CompletedDetailCallback extends HttpCallback {

	final CompletedDetailActivity activity;

	CompletedDetailCallback(CompletedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		int code = response.getCode();
		if (10000 == code) {
			Gson gson = new Gson();
			activity.orderDetail = gson.fromJson(response.getData(),
					MyOrderDetailsEntity.class);
			// Gson returns null for null or empty data, in which case nothing is shown.
			if (activity.orderDetail != null) {
				activity.showOrder(activity.orderDetail);
			}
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
		// Runs after super.onFinish() on both the success and failure paths.
		activity.loadingDialog.dismiss();
	}

}
