package com.quatavio.hyehome.activity;

import com.quatavio.hyehome.common.util.SpUtils;

import http.HttpCallback;
import http.HttpResponse;

class PublishZhengCheSubmitCallback extends HttpCallback {
    final PublishZhengCheActivity outer;

    PublishZhengCheSubmitCallback(PublishZhengCheActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            // remember the last chosen car and goods options
            SpUtils.remove(this.outer.context, "car_length");
            SpUtils.put(this.outer.context, "car_length", this.outer.carLength);
            SpUtils.remove(this.outer.context, "car_type");
            SpUtils.put(this.outer.context, "car_type", this.outer.carType);
            SpUtils.remove(this.outer.context, "whole_goods_type");
            SpUtils.put(this.outer.context, "whole_goods_type", this.outer.cargoType);
            this.outer.successDialog.show();
            // Touching outside cannot close the dialog during the 1500 ms wait.
            this.outer.successDialog.setCanceledOnTouchOutside(false);
            // After 1500 ms PublishZhengCheFinishRunnable closes this screen and opens the order
            // list.
            this.outer.handler.postDelayed(new PublishZhengCheFinishRunnable(this), 1500);
            return;
        }
        // Non-10000 codes show the server message and leave the form open.
        this.outer.showToast(response.getMessage());
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        this.outer.showToast(strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The loading dialog is closed only here.
        this.outer.loadingDialog.dismiss();
    }
}
