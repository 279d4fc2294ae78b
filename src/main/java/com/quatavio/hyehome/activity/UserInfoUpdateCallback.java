/*
 * Handles the reply to a user info update for MyInfoActivity. On code 10000 it toasts, stores the
 * returned user as the application's user, reloads the avatar and broadcasts an "updateUserInfo"
 * intent; other codes toast a retry message. Both the success and failure handlers dismiss the
 * progress dialog.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;

import http.HttpCallback;
import http.HttpResponse;

class UserInfoUpdateCallback extends HttpCallback {
    private final MyInfoActivity activity;

    UserInfoUpdateCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("\u4e0a\u4f20\u6210\u529f");
            Gson gson = new Gson();
            User user = gson.fromJson(response.getData(), User.class);
            // A null parse result keeps the previously stored user, but the avatar reload and
            // broadcast still run.
            if (user != null) {
                HyehomeApplication.getInstance().setUser(user);
            }
            activity.loadUserHead();
            activity.sendBroadcast(new Intent("updateUserInfo"));
        } else {
            activity.showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast(msg);
        activity.progressDialog.dismiss();
    }
}
