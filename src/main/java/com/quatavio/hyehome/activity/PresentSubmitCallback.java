/*
 * Handles the reply to submitting a withdrawal. Code 10000 tells the user the request awaits
 * review and closes the page. Other codes show the server message, and transport failures show
 * msg. onFinish closes the loading dialog on either path.
 */
package com.quatavio.hyehome.activity;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 提交提现回调
 * Handles the withdrawal submit response.
 */
class PresentSubmitCallback extends HttpCallback {
    final WalletPresentActivity activity;

    PresentSubmitCallback(WalletPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("提交成功，请等待审核");
            activity.finish(); // 提交成功后关闭页面
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss(); // 关闭加载框
    }
}
