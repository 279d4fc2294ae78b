/*
 * Handles the reply to a request made for an existing payNo on ToConfirmedDetailActivity. On code
 * 10000 it starts the pay thread with that payNo and the loaded order's money. Other codes toast
 * the server message, and network failures show a fixed network-error text.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class PayNoCallback extends HttpCallback{

    final ToConfirmedDetailActivity activity;
    private final String payNo;

    PayNoCallback(ToConfirmedDetailActivity activity,String payNo){
        this.activity = activity;
        this.payNo = payNo;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            if (payNo != null) {
                activity.startPayThread(payNo,activity.order.getMoney());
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
