/*
 * Reports the result of a password-reset verification-code request. Code 10000 toasts that the
 * code was sent, and a failed request toasts a fixed failure text. Other codes show nothing.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class RetrieveCodeCallback extends HttpCallback {
    final RetrievePasswordActivity activity;

    RetrieveCodeCallback(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            this.activity.showToast("验证码已发送");
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        this.activity.showToast("获取验证码失败");
    }
}
