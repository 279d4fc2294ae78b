/*
 * Handles refreshed user data on the VIP page. On code 10000 it parses a User and stores it
 * app-wide, then shows the success dialog and posts VipUserRefreshDismissTask to close the page
 * after 1.5 seconds. Transport failures show a fixed network-error text rather than msg. onFinish
 * closes the loading dialog.
 */
package com.quatavio.hyehome.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 刷新用户信息回调
 * Same flow as VipUserInfoCallback, with a fixed network error text.
 */
class VipUserRefreshCallback extends HttpCallback {
    final VipActivity activity;

    VipUserRefreshCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            User user;
            try {
                user = gson.fromJson(response.getData(), User.class);
            } catch (JsonSyntaxException je) {
                Log.d("onSuccess ---> userlocal", "json解析出错");
                // A JSON syntax error only logs and returns, keeping the previous global user and
                // skipping the dialog.
                return;
            }
            HyehomeApplication.getInstance().setUser(user); // 更新本地用户信息
            activity.successDialog.show(); // 显示成功对话框
            activity.successDialog.setCanceledOnTouchOutside(false);
            // 1.5秒后关闭页面
            activity.handler.postDelayed(new VipUserRefreshDismissTask(this), 1500);
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast("网络出错!");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss(); // 关闭加载对话框
    }
}
