/*
 * Handles the server's reply to unbinding a bank card. Code 10000 shows a success toast and
 * reloads the card list so the removed card drops out. Other codes show the server message, and
 * transport failures show msg. onFinish closes the progress dialog.
 */
package com.quatavio.hyehome.activity;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 删除银行卡回调
 * Handles the unbind response.
 */
class BindBankCardDeleteCallback extends HttpCallback {
    final WalletBindBankCardActivity activity;

    BindBankCardDeleteCallback(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (response.getCode() == 10000) {
            activity.showToast("删除银行卡成功");
            activity.loadBankCards(); // 刷新银行卡列表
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
        activity.progressDialog.dismiss(); // 关闭对话框
    }
}
