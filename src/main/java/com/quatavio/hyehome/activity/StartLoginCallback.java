/*
 * Handles a login reply for StartActivity. On code 10000 the JSON data is parsed into a User with
 * Gson and stored with HyehomeApplication.setUser. Failures and other codes are ignored, and the
 * what value is only passed on to the HttpCallback constructor.
 */
package com.quatavio.hyehome.activity;

import com.google.gson.Gson;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;

import http.HttpCallback;
import http.HttpResponse;

class StartLoginCallback extends HttpCallback {

    final StartActivity activity;

    StartLoginCallback(StartActivity activity,int what){
        super(what);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            String result = response.getData();
            Gson gson = new Gson();
            User user = gson.fromJson(result, User.class);
            HyehomeApplication.getInstance().setUser(user);
        }
    }

    @Override
    public void onFailure(String code, String errorMessage) {

    }
}
