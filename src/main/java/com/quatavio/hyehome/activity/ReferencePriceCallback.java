package com.quatavio.hyehome.activity;

import android.view.View;

import com.google.gson.Gson;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.RefrenceEntity;

import http.HttpCallback;
import http.HttpResponse;

/**
 * Loads per-ton and per-cubic-metre reference prices into PublishLingDanActivity.
 */
class ReferencePriceCallback extends HttpCallback {
    final PublishLingDanActivity outer;

    ReferencePriceCallback(PublishLingDanActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            this.outer.referenceEntity = gson.fromJson(response.getData(), RefrenceEntity.class);
            if (this.outer.referenceEntity != null) {
                // Both fields feed calcReferencePrice, so they are set before it runs.
                this.outer.weightPrice = this.outer.referenceEntity.getTonPrice();
                this.outer.volumePrice = this.outer.referenceEntity.getSquarePrice();
                StringBuilder price = new StringBuilder();
                StringBuilder refTimeValid = new StringBuilder();
                // Example: tonPrice 120 and squarePrice 35 give "参考价格： 120.0元/吨或  35.0元/方(不含税)".
                price.append("参考价格： ").append(this.outer.weightPrice).append("元/吨或  ").append(this.outer.volumePrice).append("元/方(不含税)");
                refTimeValid.append("参考时效： ").append(StringUtils.formatTime(this.outer.referenceEntity.getCanKaoShiXiao()));
                this.outer.referencePriceText.setText(price.toString());
                this.outer.referTimeValidText.setText(refTimeValid.toString());
                this.outer.referencePriceText.setVisibility(View.VISIBLE);
                this.outer.referTimeValidText.setVisibility(View.VISIBLE);
                this.outer.calcReferencePrice();
                return;
            }
            // A null result zeroes both prices and hides the texts, so calcReferencePrice still
            // runs with defined values.
            this.outer.weightPrice = 0.0d;
            this.outer.volumePrice = 0.0d;
            this.outer.referencePriceText.setVisibility(View.GONE);
            this.outer.referTimeValidText.setVisibility(View.GONE);
            this.outer.calcReferencePrice();
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
        // The previous prices and text visibility stay as they were.
        this.outer.showToast("获取不到参考价格");
    }
}
