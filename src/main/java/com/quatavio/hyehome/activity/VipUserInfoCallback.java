/*
 * Handles the fetched user profile on the VIP page. On code 10000 the data is parsed into a User
 * and stored app-wide. A success dialog then appears, and VipUserInfoDismissTask, posted on the
 * activity's handler, closes the page 1.5 seconds later. Failures show msg, and onFinish closes
 * the loading dialog.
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
 * 获取用户信息回调
 * Saves the returned user globally, then shows the success dialog and closes the page.
 */
class VipUserInfoCallback extends HttpCallback {
    final VipActivity activity;

    VipUserInfoCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            User user = null;
            try {
                user = gson.fromJson(response.getData(), User.class);
            } catch (JsonSyntaxException je) {
                Log.d("onSuccess ---> userlocal", "json解析出错");
                // Malformed JSON is only logged before returning, so the stored user stays as it
                // was and no success dialog appears.
                return;
            }
            HyehomeApplication.getInstance().setUser(user); // 更新全局用户信息
            activity.successDialog.show(); // 显示成功对话框
            // Outside taps cannot dismiss the dialog before the timed close.
            activity.successDialog.setCanceledOnTouchOutside(false);
            // 1.5秒后关闭页面
            activity.handler.postDelayed(new VipUserInfoDismissTask(this), 1500);
        }
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss(); // 关闭加载对话框
    }
}
