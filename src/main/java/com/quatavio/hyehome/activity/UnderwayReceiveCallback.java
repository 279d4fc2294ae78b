/*
 * Handles the reply to signing for an order. On code 10000 it toasts, closes the detail page and
 * opens OrderAppraiseActivity with orderDetails under "orderData" and flag 1. Other codes show the
 * server message, transport failures show a fixed network text, and onFinish closes the loading
 * dialog.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import http.HttpResponse;
import http.HttpCallback;

/** 签收回调 */
class UnderwayReceiveCallback extends HttpCallback {
    final UnderwayDetailActivity activity;

    UnderwayReceiveCallback(UnderwayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("签收成功，请进行评价");
            // finish only marks the activity to close, so the startActivity call below still runs.
            activity.finish(); // 关闭页面
            // 跳转到订单评价页面
            Intent intent = new Intent(activity.context, OrderAppraiseActivity.class);
            intent.putExtra("orderData", activity.orderDetails); // 传递订单信息
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast("网络出错，请检查你的网络 ");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss(); // 关闭加载对话框
    }
}
