/*
 * Handles the reply to submitting a PublishZhengCheActivity order. On code 10000 it saves the
 * chosen car length, car type and goods type through SpUtils, shows the success dialog and posts
 * PublishZhengCheFinishRunnable. Other codes and request failures toast the message. onFinish
 * closes the loading dialog on every path.
 */
package com.quatavio.hyehome.activity;

import com.quatavio.hyehome.common.util.SpUtils;

import http.HttpCallback;
import http.HttpResponse;

class PublishZhengCheSubmitCallback extends HttpCallback {
    final PublishZhengCheActivity activity;

    PublishZhengCheSubmitCallback(PublishZhengCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            // remember the last chosen car and goods options
            SpUtils.remove(this.activity.context, "car_length");
            // Each key is removed before put, so the newly saved value replaces any earlier one.
            SpUtils.put(this.activity.context, "car_length", this.activity.carLength);
            SpUtils.remove(this.activity.context, "car_type");
            SpUtils.put(this.activity.context, "car_type", this.activity.carType);
            SpUtils.remove(this.activity.context, "whole_goods_type");
            SpUtils.put(this.activity.context, "whole_goods_type", this.activity.cargoType);
            this.activity.successDialog.show();
            // An outside tap cannot close the dialog; the runnable posted next dismisses it.
            this.activity.successDialog.setCanceledOnTouchOutside(false);
            // After 1500 ms the runnable closes this screen and opens the order list.
            this.activity.handler.postDelayed(new PublishZhengCheFinishRunnable(this), 1500);
            return;
        }
        this.activity.showToast(response.getMessage());
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        this.activity.showToast(strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}
