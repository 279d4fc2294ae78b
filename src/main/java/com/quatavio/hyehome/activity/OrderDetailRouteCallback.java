/*
 * Opens an order detail screen after the message center fetches an order. On code 10000 the data
 * becomes orderDetails, is attached whole as the "orderData" extra, and its ordersState picks the
 * target activity. A state with no match, a null parse result or a non-success code shows a toast
 * instead. onFinish dismisses the progress dialog.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import http.HttpCallback;
import http.HttpResponse;

class OrderDetailRouteCallback extends HttpCallback {

    private final MessageCenterActivity activity;

    OrderDetailRouteCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.orderDetails = activity.gson.fromJson(response.getData(), MyOrderDetailsEntity.class);
            if (activity.orderDetails != null) {
                Intent intent = new Intent();
                intent.putExtra("orderData", activity.orderDetails);
                int state = activity.orderDetails.getOrdersState();
                // States 1, 2, 3 and 9 split by ordersType: state 2 with type 1 opens
                // ToConfirmedDetailActivity with keyPush set, while state 2 with type 3 opens
                // ToConfirmedLDDetailActivity without it.
                if (state == 1 || state == 2 || state == 3 || state == 9) {
                    if (activity.orderDetails.getOrdersType() == 1) {
                        intent.putExtra("keyPush", true);
                        intent.setClass(activity.context, ToConfirmedDetailActivity.class);
                    } else {
                        intent.setClass(activity.context, ToConfirmedLDDetailActivity.class);
                    }
                    activity.startActivity(intent);
                } else if (state == 4 || state == 5 || state == 7) {
                    // States 4, 5 and 7 reach this screen; a state such as 6 matches no branch and
                    // ends at the toast below.
                    intent.setClass(activity.context, UnderwayDetailActivity.class);
                    activity.startActivity(intent);
                } else if (state == 8) {
                    intent.setClass(activity.context, CompletedDetailActivity.class);
                    activity.startActivity(intent);
                } else {
                    activity.showToast("\u8ba2\u5355\u72b6\u6001\u51fa\u9519");
                }
            } else {
                activity.showToast("\u53d6\u4e0d\u5230\u8ba2\u5355\u4fe1\u606f");
            }
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast("\u7f51\u7edc\u51fa\u9519");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressDialog.dismiss();
    }
}
