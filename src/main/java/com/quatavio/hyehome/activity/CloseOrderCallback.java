/*
 * Handles the reply to a close-order request from ToConfirmedDetailActivity. Code 10000 confirms
 * with a toast and leaves via finishAndNotify, and a failure shows the error text.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class CloseOrderCallback extends HttpCallback {

    final ToConfirmedDetailActivity activity;

    CloseOrderCallback(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Any other code is ignored here.
        if (10000 == response.getCode()) {
            activity.showToast("关闭订单成功");
            activity.finishAndNotify();
        }
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        activity.showToast(errorMessage);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
