package com.quatavio.hyehome.activity;

import android.view.View;

import com.quatavio.hyehome.HyehomeApplication;

import http.HttpCallback;
import http.HttpResponse;

class MessageCountCallback extends HttpCallback {
    final PersonCenterActivity outer;

    MessageCountCallback(PersonCenterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            int unreadCount = response.getCount();
            // A zero or negative count hides the badge instead of showing it.
            if (unreadCount > 0) {
                this.outer.msgNumText.setText(String.valueOf(unreadCount));
                this.outer.msgNumText.setVisibility(View.VISIBLE);
            } else {
                this.outer.msgNumText.setVisibility(View.GONE);
            }
            // Stored even when zero, so unreadCount always holds the latest count.
            HyehomeApplication.unreadCount = unreadCount;
        }
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    }
}
