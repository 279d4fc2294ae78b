/*
 * Handles the reply to submitting a PublishLingDanActivity order. On code 10000 it saves the
 * chosen goods type, shows the success dialog and posts ZeroGoodsFinishRunnable for 1500 ms later.
 * Other codes and request failures toast the message. onFinish closes the loading dialog on every
 * path.
 */
package com.quatavio.hyehome.activity;

import com.quatavio.hyehome.common.util.SpUtils;

import http.HttpCallback;
import http.HttpResponse;

class ZeroGoodsSubmitCallback extends HttpCallback {
    final PublishLingDanActivity activity;

    ZeroGoodsSubmitCallback(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            // remember the last chosen goods type
            SpUtils.remove(this.activity.context, "zero_goods_type");
            // The key is removed before put, so the newly saved value replaces any earlier one.
            SpUtils.put(this.activity.context, "zero_goods_type", this.activity.goodsType);
            this.activity.successDialog.show();
            // An outside tap cannot close the dialog; the runnable posted next dismisses it.
            this.activity.successDialog.setCanceledOnTouchOutside(false);
            this.activity.handler.postDelayed(new ZeroGoodsFinishRunnable(this), 1500);
            return;
        }
        this.activity.showToast(response.getMessage());
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        this.activity.showToast(strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}
