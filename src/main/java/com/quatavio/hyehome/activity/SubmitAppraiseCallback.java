/*
 * Handles the reply to an appraisal submit. Code 10000 toasts and then branches on openedFrom,
 * other codes stay silent, and network failures toast their message. The loading dialog is
 * dismissed in onFinish.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class SubmitAppraiseCallback extends HttpCallback {
    private final OrderAppraiseActivity activity;

    SubmitAppraiseCallback(OrderAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse result) {
        if (10000 == result.getCode()) {
            activity.showToast("\u8bc4\u4ef7\u6210\u529f");
            // openedFrom 2 (completed order) just closes; others also reload the underway list.
            if (activity.openedFrom == 2) {
                activity.finish();
            } else {
                activity.onAppraiseSuccess();
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
    }
}
