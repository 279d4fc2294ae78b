/*
 * Handles the logistics-tracking reply for the order screen. A code-10000 reply is parsed into a
 * LogisticsList stored on the activity. The handler then either toasts a load error, shows the
 * no-in-transit tip, or appends the entries to the activity's list and refreshes its adapter. A
 * failed request toasts the server message, and onFinish closes the loading dialog in every case.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.model.bean.LogisticsList;

import http.HttpCallback;
import http.HttpResponse;

class LogisticsCallback extends HttpCallback {
    final OrderLogisticsInfoActivity activity;

    LogisticsCallback(OrderLogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Any other code changes nothing here apart from the dialog close in onFinish.
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            try {
                // A JsonSyntaxException is only printed; the null check below then decides what
                // the user sees.
                this.activity.logisticsResult = gson.fromJson(response.getData(), LogisticsList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (this.activity.logisticsResult == null) {
                this.activity.showToast("获取物流信息失败");
                return;
            } else if (this.activity.logisticsResult.getListData() == null || this.activity.logisticsResult.getListData().size() == 0) {
                this.activity.showToast("司机没有录入在途信息");
                this.activity.tipsText.setVisibility(View.VISIBLE);
                return;
            } else {
                // Entries are appended to the activity's existing list; nothing here clears it
                // first.
                this.activity.logisticsList.addAll(this.activity.logisticsResult.getListData());
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        this.activity.showToast(message);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The loading dialog is closed only here, not in onSuccess or onFailure.
        this.activity.loadingDialog.dismiss();
    }
}
