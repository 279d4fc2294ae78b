/*
 * Handles the reply to a request tied to a WeiXin payNo on ToConfirmedDetailActivity. On code
 * 10000, and only when a payNo was given, it launches the payment with the PayWeiXinEntity
 * captured at construction. Other codes toast the server message, and network failures show a
 * fixed text.
 */
package com.quatavio.hyehome.activity;

import com.quatavio.hyehome.model.bean.PayWeiXinEntity;

import http.HttpCallback;
import http.HttpResponse;

class WeixinPayEntityCallback extends HttpCallback{
    final ToConfirmedDetailActivity activity;
    private final String payNo;
    private final PayWeiXinEntity weixinEntity;

    WeixinPayEntityCallback(ToConfirmedDetailActivity activity, String payNo, PayWeiXinEntity weixinEntity){
        this.activity = activity;
        this.payNo = payNo;
        this.weixinEntity = weixinEntity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            if (payNo != null) {
                activity.launchWeiXinPay(weixinEntity);
            }
        }else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        activity.showToast("网络异常，请检查你的网络");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
