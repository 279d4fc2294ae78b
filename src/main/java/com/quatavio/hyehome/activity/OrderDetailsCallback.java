/*
 * Fetches order details for ToConfirmedDetailActivity. A code 10000 reply has its JSON data parsed
 * by Gson into MyOrderDetailsEntity and kept in activity.order; states 1, 2, 3 and 9 are bound to
 * the screen with bindOrder. Any other state shows a dialog whose OK button and cancel both leave
 * via finishAndNotify, and non-10000 codes toast the server message.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import http.HttpCallback;
import http.HttpResponse;

class OrderDetailsCallback extends HttpCallback{

    final ToConfirmedDetailActivity activity;

    OrderDetailsCallback(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            String json = response.getData();
            Gson gson = new Gson();
            // PayMoneyCheckClickListener and PayNoCallback read activity.order, so it is set here
            // even when the state leads to the dialog.
            activity.order = gson.fromJson(json, MyOrderDetailsEntity.class);
            if (activity.order != null) {
                switch (activity.order.getOrdersState()){
                    case 1:
                    case 2:
                    case 3:
                    case 9:
                        activity.bindOrder(activity.order);
                        break;
                    default:
                        new AlertDialog.Builder(activity.context)
                                .setMessage("订单状态已改变，请刷新列表后再操作")
                                .setPositiveButton("确定", new OrderStateDialogOkListener(this))
                                .setOnCancelListener(new OrderStateDialogCancelListener(this))
                                .create().show();
                        break;
                }
            }
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        activity.showToast(errorMessage);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
