/*
 * Receives the server's recharge order and starts the chosen payment channel. Type 1 reads payno
 * and starts Alipay for the activity's amount. Type 2 parses WeChat pay data and starts WeChat
 * pay. Type 5 reads a UnionPay transaction number and opens the UnionPay payment screen. Parse
 * errors are only logged, other codes toast the server message, and the loading dialog is
 * dismissed on finish.
 */
package com.quatavio.hyehome.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.unionpay.uppay.PayActivity;
import com.quatavio.hyehome.model.bean.ResultDataPayWX;

import org.json.JSONException;
import org.json.JSONObject;

import payment.UnionPayHelper;
import http.HttpCallback;
import http.HttpResponse;

class RechargeOrderCallback extends HttpCallback {

	final WalletRechargeActivity activity;

	/**
	 * The payment channel chosen by the caller. Any value other than 1, 2 or 5 leaves a successful
	 * response unused.
	 */
	private final int rechargeType;

	RechargeOrderCallback(WalletRechargeActivity activity, int type) {
		this.activity = activity;
		this.rechargeType = type;

	}

	@Override
	public void onSuccess(HttpResponse response) {
		int code = response.getCode();
		if (10000 == code) {
			try {
				if (rechargeType == 1) {
					JSONObject jsonObject = new JSONObject(response.getData());
					activity.payNo = jsonObject.getString("payno");

					// getString throws on a missing key instead of returning null, so a missing
					// payno ends in the outer catch.
					if (activity.payNo != null) {
						activity.payAlipay(activity.amount);
					}

				} else if (rechargeType == 2) {

					try {
						Gson gson = new Gson();
						ResultDataPayWX payWX = gson.fromJson(
								response.getData(), ResultDataPayWX.class);
						activity.payNo = payWX.getPayno();

						if (activity.payNo != null) {
							activity.payWeiXin(payWX.getWeixin());
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						Log.d("getPayOrderId", "");
					}

				} else if (rechargeType == 5) {
					// Type 5 does not set activity.payNo; only the transaction number is passed
					// on.
					try {
						JSONObject jsonObject = new JSONObject(
								response.getData());
						String tn = jsonObject.getString("unionpay");
						if (tn != null) {
							UnionPayHelper.pay(activity, PayActivity.class,
									null, null, tn, "");
						}

					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("getPayOrderId", "");
					}
				}

			} catch (JSONException e) {
				// Only type 1 parse errors reach here, because types 2 and 5 catch their own
				// exceptions.
				e.printStackTrace();
				Log.d("getPayOrderId", "");
			}
		} else {
			activity.showToast(response.getMessage());
		}
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.loadingDialog.dismiss();
	}

}
