/*
 * Refreshes the signed-in user's profile on the personal-center screen. A 10000 reply is parsed
 * into a User, stored on the application instance and redrawn. A login-expired code toasts and
 * logs out. The tag is passed to the HttpCallback base constructor.
 */
package com.quatavio.hyehome.activity;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;

import http.HttpCallback;
import http.HttpResponse;

class UserInfoCallback extends HttpCallback {
    final PersonCenterActivity activity;

    UserInfoCallback(PersonCenterActivity activity, int tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        int status = response.getCode();
        if (10000 == status) {
            User user = new Gson().fromJson(response.getData(), User.class);
            // A null parse leaves the stored user untouched.
            if (user != null) {
                HyehomeApplication.getInstance().setUser(user);
                this.activity.refreshUserInfo();
            }
        } else if (HttpCallback.CODE_LOGIN_EXPIRED == status) {
            // session expired
            this.activity.showToast("登录已失效，请重新登录");
            this.activity.logout();
        }
    }

    /**
     * Request failures are ignored, keeping the current profile on screen.
     */
    @Override
    public void onFailure(String errorNo, String strMsg) {
    }
}
