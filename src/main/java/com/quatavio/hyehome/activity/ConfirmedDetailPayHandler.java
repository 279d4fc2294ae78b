/*
 * Turns the result string posted as message what 1 into a PayResult and acts on its resultStatus
 * for ToConfirmedDetailActivity. Success closes the screen with finishAndNotify, a pending status
 * only shows a toast, and any other status shows a toast and leaves the screen open. Messages with
 * other what values are ignored.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import alipay.PayResult;

class ConfirmedDetailPayHandler extends Handler{

    final ToConfirmedDetailActivity activity;

    ConfirmedDetailPayHandler(ToConfirmedDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                // msg.obj must be the String result; any other type of obj throws a
                // ClassCastException on this cast.
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();

                Log.d("alipy", " resultStatus: " + resultStatus);

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.showToast("");
                    activity.finishAndNotify();
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.showToast("支结果确认中");
                    } else {
                        // 其他值判断为支付失败
                        activity.showToast("");
                    }
                }
                break;
            default:
                break;
        }
    }

}
