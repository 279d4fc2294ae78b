/*
 * Reports the driver delete reply. Code 10000 shows a success toast, other codes show nothing,
 * network failures toast their message, and the list is not touched here.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class MyDriverDeleteCallback extends HttpCallback {
    private final MyDriverActivity activity;

    MyDriverDeleteCallback(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("\u5220\u9664\u6570\u636e\u6210\u529f!");
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast(msg);
    }
}
