/*
 * Loads order details for ToConfirmedLDDetailActivity. On code 10000 it parses the JSON data with
 * Gson into MyOrderDetailsEntity, stores it in activity.orderDetails and, for states 1, 2, 3 or 9,
 * shows it with showOrder. Any other state opens a dialog saying the order state changed, and both
 * its OK button and cancelling it close the screen with finishWithUpdate.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import http.HttpCallback;
import http.HttpResponse;

class LDOrderDetailsCallback extends HttpCallback {

    final ToConfirmedLDDetailActivity activity;

    LDOrderDetailsCallback(ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            String json = response.getData();
            Gson gson = new Gson();
            // The result is stored on the activity before the state check, so LDPayOrderCallback
            // later reads the money from this same object.
            activity.orderDetails = gson.fromJson(json, MyOrderDetailsEntity.class);
            if (activity.orderDetails != null) {
                switch (activity.orderDetails.getOrdersState()){
                    case 1:
                    case 2:
                    case 3:
                    case 9:
                        activity.showOrder(activity.orderDetails);
                        break;
                    default:
                        new AlertDialog.Builder(activity.context)
                                .setMessage("订单状态已改变，请刷新列表后再操作")
                                .setPositiveButton("确定", new LDOrderStateDialogOkListener(this))
                                .setOnCancelListener(new LDOrderStateDialogCancelListener(this))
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
