/*
 * Refreshes the wallet page when new user data arrives. When the code is 10000 and the parsed User
 * is non-null, the user is stored app-wide, the shown balance is redrawn and an "updateUserInfo"
 * broadcast goes out to any receiver. Other codes, a null user and transport failures change
 * nothing.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 获取用户信息回调监听器
 * Refreshes the balance shown on the wallet page from newly fetched user data.
 */
class WalletUserInfoCallback extends HttpCallback {
    final WalletActivity activity;

    WalletUserInfoCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            Gson gson = new Gson();
            User user = gson.fromJson(response.getData(), User.class);
            if (user != null) {
                HyehomeApplication.getInstance().setUser(user); // 更新全局用户信息
                activity.refreshBalance();
                // 发送广播，通知用户信息已更新
                Intent intent = new Intent("updateUserInfo");
                activity.sendBroadcast(intent);
            }
        }
    }

    /**
     * Failures are ignored, which leaves the previous balance on screen.
     */
    @Override
    public void onFailure(String error, String msg) {
    }
}
