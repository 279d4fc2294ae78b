/*
 * Reports the result of requesting a withdrawal verification code: a toast when the code is 10000,
 * and the failure text msg when the request fails in transport.
 */
package com.quatavio.hyehome.activity;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 获取验证码回调
 * Only reports success. Non-10000 codes show nothing.
 */
class PresentVerifyCodeCallback extends HttpCallback {
    final WalletPresentActivity activity;

    PresentVerifyCodeCallback(WalletPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("验证码已发送");
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast(msg);
    }
}
