/*
 * Handles the avatar upload reply for MyInfoActivity. A 10000 code yields the uploaded path, which
 * is kept in uploadedHeadPath and handed to updateUserField as the next step. Other codes and
 * network failures show a retry toast and dismiss the progress dialog, while the success path
 * leaves the dialog showing.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class AvatarUploadCallback extends HttpCallback {
    private final MyInfoActivity activity;

    AvatarUploadCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long count, long current) {
        // Progress reports pass straight to the base class.
        super.onProgress(count, current);
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            String path = response.getResult();
            activity.uploadedHeadPath = path;
            activity.updateUserField(path);
        } else {
            activity.showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
        activity.progressDialog.dismiss();
    }

}
