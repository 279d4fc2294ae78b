/*
 * Handles the server's reply to adding a bank card. Code 10000 counts as success: a toast, then
 * the inputs are cleared and the card list reloads. Other codes show the server message, and
 * transport failures show msg. onFinish closes the progress dialog whatever the outcome.
 */
package com.quatavio.hyehome.activity;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 添加银行卡回调
 * Handles the add-card response.
 */
class BindBankCardAddCallback extends HttpCallback {
    final WalletBindBankCardActivity activity;

    BindBankCardAddCallback(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (response.getCode() == 10000) {
            activity.showToast("添加银行卡成功");
            activity.clearInputs();
            activity.loadBankCards(); // 重新加载银行卡列表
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
