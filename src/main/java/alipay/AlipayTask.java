/*
 * Builds an Alipay order string from the caller's trade data and hands it to the SDK's PayTask,
 * returning whatever that call returns.
 */
package alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;

/**
 * 支付宝支付：拼订单信息，交给支付宝 SDK 的 PayTask。pay() 会阻塞，要在工作线程里调用，
 * 返回支付宝的原始结果串（用 PayResult 解析）。
 */
public class AlipayTask {

    public String pay(Activity activity, String tradeNo, String subject, String body, double amount,
                      String notifyUrl) {
        // Each field is written as key="value" and the fields are joined by &. The amount uses
        // Locale.US so that 12.5 becomes "12.50", with a dot on any device locale.
        String orderInfo = "out_trade_no=\"" + tradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", amount) + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
        return new PayTask(activity).pay(orderInfo);
    }
}
