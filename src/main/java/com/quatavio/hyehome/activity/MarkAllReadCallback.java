/*
 * Handles the mark-all-read reply for the message center. On code 10000 it toasts, resets paging
 * to page 1, clears the loaded messages and reloads them, so every row is fetched again. Other
 * codes toast the server message.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class MarkAllReadCallback extends HttpCallback {

    private final MessageCenterActivity activity;

    MarkAllReadCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            activity.showToast("\u5df2\u5168\u90e8\u8bbe\u6210\u5df2\u8bfb");
            activity.page = 1;
            activity.messages.clear();
            activity.loadMessages();
        } else {
            activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast("\u7f51\u7edc\u51fa\u9519 ");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The progress dialog is dismissed only here; neither onSuccess nor onFailure touches it.
        activity.progressDialog.dismiss();
    }
}
