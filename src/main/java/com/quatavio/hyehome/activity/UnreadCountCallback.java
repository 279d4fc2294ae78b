package com.quatavio.hyehome.activity;

import android.view.View;

import com.quatavio.hyehome.HyehomeApplication;

import http.HttpCallback;
import http.HttpResponse;

class UnreadCountCallback extends HttpCallback {
    final MainActivity activity;

    UnreadCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if(10000 == response.getCode()) {
            int unreadCount = response.getCount();
            // A count above zero shows the badge with the number. Zero or less hides it.
            if(unreadCount > 0){
                activity.msgCountView.setText(String.valueOf(unreadCount));
                activity.msgCountView.setVisibility(View.VISIBLE);
            } else {
                activity.msgCountView.setVisibility(View.GONE);
            }
            // The count is stored even when it is zero, replacing the previous value.
            HyehomeApplication.unreadCount = unreadCount;
        }
    }

    @Override
    public void onFailure(String failedCode, String message) {
    }
}
