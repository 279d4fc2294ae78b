/*
 * Rechecks an underway order once the server returns its details. On code 10000 the data is parsed
 * into the activity's orderDetails. States 4 to 7 refill the page from it, and any other state
 * opens a dialog asking the user to refresh the list first. Non-10000 codes and failures change
 * nothing on screen.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import http.HttpResponse;
import http.HttpCallback;

/** 订单状态校验回调 */
class UnderwayOrderStateCallback extends HttpCallback {
    final UnderwayDetailActivity activity;

    UnderwayOrderStateCallback(UnderwayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            // orderDetails is replaced before the null check, so a null parse result, which Gson
            // returns for null input, also replaces the previous details.
            activity.orderDetails = gson.fromJson(response.getData(), MyOrderDetailsEntity.class);
            if (activity.orderDetails != null) {
                int state = activity.orderDetails.getOrdersState();
                // 若订单状态为4~7则使用新数据填充页面，否则弹窗提示
                if (state == 4 || state == 5 || state == 6 || state == 7) {
                    activity.fillOrderDetails(activity.orderDetails); // 填充数据
                } else {
                    // 状态已改变，提示用户
                    new AlertDialog.Builder(activity.context)
                            .setMessage("订单状态已改变，请刷新列表后再操作")
                            .setPositiveButton("确定", new UnderwayOrderStateDialogOkListener(this))
                            .setOnCancelListener(new UnderwayOrderStateDialogCancelListener(this))
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        // 忽略
    }
}
