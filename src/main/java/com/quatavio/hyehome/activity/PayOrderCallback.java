/*
 * Handles the pay-order reply for ToConfirmedDetailActivity, choosing its step by the payType
 * fixed at construction. Types 3 and 4 (offline and balance, going by their toasts) close the
 * screen with finishAndNotify, and type 5 launches UnionPayHelper with the unionpay field. Type 1
 * stores payno and calls requestPayment, and type 2 stores the WeiXin payno and calls
 * confirmWeiXinPay. Unlike the LD variant, types 1 and 2 hand off to these activity methods
 * instead of starting the payment directly, and non-10000 codes toast the server message.
 */
package com.quatavio.hyehome.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.unionpay.uppay.PayActivity;
import com.quatavio.hyehome.model.bean.ResultDataPayWX;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallback;
import http.HttpResponse;
import payment.UnionPayHelper;

class PayOrderCallback extends HttpCallback{

    final ToConfirmedDetailActivity activity;
    private final int payType;

    PayOrderCallback(ToConfirmedDetailActivity activity, int payType){
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            if (payType == 3) {
                activity.showToast("选择线下支付成功 ");
                activity.finishAndNotify();
            } else if (payType == 4) {
                activity.finishAndNotify();
                activity.showToast("选择余额支付成功 ");
            } else if (payType == 5) {
                try {
                    JSONObject jsonObject= new JSONObject(response.getData());
                    // If the unionpay key is missing, getString throws JSONException; the catch
                    // only logs it, so the user sees no message and the screen stays open.
                    String data= jsonObject.getString("unionpay");
                    if (data != null) {
                        UnionPayHelper.pay(activity, PayActivity.class, null, null, data, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("getPayOrderId", "");
                }
            } else if (payType == 1) {
                try {
                    JSONObject jsonObject= new JSONObject(response.getData());
                    activity.payNo = jsonObject.getString("payno");
                    if (activity.payNo != null) {
                        activity.requestPayment(activity.payNo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("getPayOrderId", "");
                }
            } else if (payType == 2) {
                try {
                    // This branch parses with Gson, so malformed data surfaces as
                    // JsonSyntaxException rather than JSONException.
                    ResultDataPayWX resultDataPayWeiXin=new Gson().fromJson(response.getData(),ResultDataPayWX.class);
                    activity.payNo = resultDataPayWeiXin.getPayno();
                    if (activity.payNo != null) {
                        activity.confirmWeiXinPay(activity.payNo,resultDataPayWeiXin.getWeixin());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Log.d("getPayOrderId", "");
                }
            }
        }else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        activity.showToast("网络出错，请检查你的网络");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This dismiss is guarded by isShowing, whereas most callbacks here dismiss
        // unconditionally.
        if(activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
    }
}
