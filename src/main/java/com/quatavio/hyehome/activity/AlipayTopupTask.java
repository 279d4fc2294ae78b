/*
 * Runs an Alipay top-up payment off the UI thread. It then hands the returned payment result
 * string back to the recharge activity's handler as message what 1.
 */
package com.quatavio.hyehome.activity;

import android.os.Message;

import alipay.AlipayTask;

class AlipayTopupTask implements Runnable {

	final WalletRechargeActivity activity;

	private final String payNo;
	private final double amount;

	AlipayTopupTask(WalletRechargeActivity activity, String payNo, double amount) {
		this.activity = activity;
		this.payNo = payNo;
		this.amount = amount;
	}

	@Override
	public void run() {
		String callback = "http://api11.paygate.example:86/alipay/payForTopup/callback.htmls";
		// The result string is forwarded unparsed. The handler that receives message 1 is left to
		// interpret it.
		String result = new AlipayTask().pay(activity, payNo, "", "", amount, callback);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}

}
