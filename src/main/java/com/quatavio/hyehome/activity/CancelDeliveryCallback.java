/*
 * Handles the reply to a cancel-delivery request from ToConfirmedLDDetailActivity. Reply code
 * 10000 toasts success and closes the screen via finishWithUpdate, while a failed request shows
 * the error text it carries.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class CancelDeliveryCallback extends HttpCallback{
    final ToConfirmedLDDetailActivity activity;
    CancelDeliveryCallback(ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(HttpResponse response) {
        // A reply code other than 10000 neither toasts nor finishes, so the screen stays open.
        if (10000 == response.getCode()) {
            activity.showToast("取消 发货成功");
            activity.finishWithUpdate();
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
