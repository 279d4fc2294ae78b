/*
 * Loads reference freight prices for PublishLingDanActivity. On code 10000 it parses a
 * RefrenceEntity and stores its per-ton and per-cubic-metre prices on the activity. It then fills
 * and shows the price and transit-time texts and calls calcReferencePrice. When parsing yields
 * null, both prices are zeroed, the texts are hidden, and the price is still recalculated. A
 * failed request only toasts that no reference price could be fetched.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

import com.google.gson.Gson;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.RefrenceEntity;

import http.HttpCallback;
import http.HttpResponse;

class ReferencePriceCallback extends HttpCallback {
    final PublishLingDanActivity activity;

    ReferencePriceCallback(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Other codes leave the prices and texts as they were and show nothing.
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            // A null result takes the fallback path after this block.
            this.activity.referenceEntity = gson.fromJson(response.getData(), RefrenceEntity.class);
            if (this.activity.referenceEntity != null) {
                this.activity.weightPrice = this.activity.referenceEntity.getTonPrice();
                this.activity.volumePrice = this.activity.referenceEntity.getSquarePrice();
                StringBuilder price = new StringBuilder();
                StringBuilder refTimeValid = new StringBuilder();
                // For example, a ton price of 120.0 and a square price of 45.5 give "参考价格：
                // 120.0元/吨或  45.5元/方(不含税)".
                price.append("参考价格： ").append(this.activity.weightPrice).append("元/吨或  ").append(this.activity.volumePrice).append("元/方(不含税)");
                // The transit time is formatted by StringUtils.formatTime before display.
                refTimeValid.append("参考时效： ").append(StringUtils.formatTime(this.activity.referenceEntity.getCanKaoShiXiao()));
                this.activity.referencePriceText.setText(price.toString());
                this.activity.referTimeValidText.setText(refTimeValid.toString());
                this.activity.referencePriceText.setVisibility(View.VISIBLE);
                this.activity.referTimeValidText.setVisibility(View.VISIBLE);
                this.activity.calcReferencePrice();
                return;
            }
            // Zeroing replaces prices from any earlier load, so calcReferencePrice does not work
            // from those values.
            this.activity.weightPrice = 0.0d;
            this.activity.volumePrice = 0.0d;
            this.activity.referencePriceText.setVisibility(View.GONE);
            this.activity.referTimeValidText.setVisibility(View.GONE);
            this.activity.calcReferencePrice();
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        this.activity.showToast("获取不到参考价格");
    }
}
