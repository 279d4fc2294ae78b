// Stand-in for Alipay's PayTask (not served by any registry); a billing service, so every payment comes back
// cancelled by the user (resultStatus 6001): nothing is ever paid here.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK (call it off the main thread) and returns the raw result string. */
    public String pay(String orderInfo) {
        // orderInfo is ignored and no Alipay screen opens, unlike the real PayTask.
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
