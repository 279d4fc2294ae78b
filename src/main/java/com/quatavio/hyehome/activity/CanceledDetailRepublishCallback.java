/*
 * Handles the reply to republishing a canceled order. On code 10000 it shows a toast, broadcasts
 * the "deleteOrder" action to any registered receiver and closes the page. Other codes show the
 * server message. Transport failures show a fixed network-error text instead of msg, and onFinish
 * closes the loading dialog.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 重新发布订单回调监听器
 * Handles the republish response for a canceled order.
 */
class CanceledDetailRepublishCallback extends HttpCallback {
    final CanceledDetailActivity activity;

    CanceledDetailRepublishCallback(CanceledDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("重新发布订单成功");
            Intent intent = new Intent("deleteOrder");
            activity.sendBroadcast(intent);
            activity.finish();
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast("网络出错");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
