/*
 * A pass-through: every argument goes unchanged to UPPayAssistEx.startPayByJAR, and the caller
 * must handle the outcome in its own onActivityResult.
 */
package payment;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

/**
 * 银联支付：用流水号 tn 启动银联支付控件，结果在 onActivityResult 的 "pay_result"
 * （success / fail / cancel）里返回。
 */
public class UnionPayHelper {

    public static void pay(Activity activity, Class<PayActivity> payActivity, String spId, String sysProvider,
                           String tn, String mode) {
        UPPayAssistEx.startPayByJAR(activity, payActivity, spId, sysProvider, tn, mode);
    }
}
