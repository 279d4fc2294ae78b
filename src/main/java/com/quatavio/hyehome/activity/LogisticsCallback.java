package com.quatavio.hyehome.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.model.bean.LogisticsList;

import http.HttpCallback;
import http.HttpResponse;

/**
 * Handles the logistics query for OrderLogisticsInfoActivity and writes the result into the
 * activity's fields.
 */
class LogisticsCallback extends HttpCallback {
    final OrderLogisticsInfoActivity outer;

    LogisticsCallback(OrderLogisticsInfoActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            try {
                // A parse error is only logged, so logisticsResult then keeps its earlier value.
                this.outer.logisticsResult = gson.fromJson(response.getData(), LogisticsList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (this.outer.logisticsResult == null) {
                this.outer.showToast("获取物流信息失败");
                return;
            } else if (this.outer.logisticsResult.getListData() == null || this.outer.logisticsResult.getListData().size() == 0) {
                this.outer.showToast("司机没有录入在途信息");
                this.outer.tipsText.setVisibility(View.VISIBLE);
                return;
            } else {
                // Appends to what logisticsList already holds; nothing here clears it.
                this.outer.logisticsList.addAll(this.outer.logisticsResult.getListData());
                this.outer.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        this.outer.showToast(message);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The loading dialog is closed only here, not in onSuccess or onFailure.
        this.outer.loadingDialog.dismiss();
    }
}
