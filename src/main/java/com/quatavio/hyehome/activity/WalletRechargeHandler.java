/*
 * Receives payment results posted to the recharge page as messages. Only what == 1 is handled:
 * msg.obj holds the raw result string, which PayResult wraps to read its status. Status 9000
 * toasts success, hands result code 10001 to the calling activity and closes the page. Status 8000
 * shows a pending notice and keeps the page open, and any other status toasts failure.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import alipay.PayResult;

/**
 * 消息处理器，处理支付结果消息
 * Receives pay results for this recharge activity.
 */
class WalletRechargeHandler extends Handler {
    final WalletRechargeActivity activity;

    WalletRechargeHandler(WalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付结果状态码
                String resultStatus = payResult.getResultStatus();
                Log.d("payresult", " resultStatus: " + resultStatus);
                // resultStatus 为9000则代表充值成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.showToast("充值成功");
                    // setResult comes before finish so that the calling activity receives 10001.
                    activity.setResult(10001); // 设置充值成功结果码
                    activity.finish(); // 关闭充值页面
                } else {
                    // resultStatus 为8000则代表结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.showToast("充值果确认中");
                    } else {
                        // 其他值视为充值失败
                        activity.showToast("充值失败");
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
