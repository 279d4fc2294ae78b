/*
 * Does the same background payment step as for the ordinary detail screen, but for
 * ToConfirmedLDDetailActivity. It pays orderNo for amount and posts the result string as message
 * what 1 to that activity's handler.
 */
package com.quatavio.hyehome.activity;

import android.os.Message;

import alipay.AlipayTask;

class ConfirmedLDDetailAlipayTask implements Runnable {

    final ToConfirmedLDDetailActivity activity;
    private final String orderNo;
    private final double amount;

    ConfirmedLDDetailAlipayTask(ToConfirmedLDDetailActivity activity,String orderNo,double amount){
        this.activity =activity;
        this.orderNo=orderNo;
        this.amount=amount;
    }

    @Override
    public void run() {
        AlipayTask alipay = new AlipayTask();
        String result = alipay.pay(activity, orderNo, "", "示例物流订单支付",amount, "http://api.freight.example:86/alipay/callback.htmls");

        // what 1 is the only value the matching pay handler acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
