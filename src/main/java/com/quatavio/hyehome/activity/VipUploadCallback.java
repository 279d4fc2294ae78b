/*
 * Handles the reply to a VIP photo or document upload. On code 10000 the returned path is stored
 * and a success toast shown; any other code asks the user to retry.
 */
package com.quatavio.hyehome.activity;

import http.HttpResponse;
import http.HttpCallback;

/**
 * 上传结果回调
 * Stores the uploaded file's path in the field picked by the activity's pendingPhotoType.
 */
class VipUploadCallback extends HttpCallback {
    final VipActivity activity;

    VipUploadCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (response.getCode() == 10000) {
            String filePath = response.getResult();
            // Types 1 and 3 fill uploadedPhotoPath, and 2 and 4 fill uploadedDocPath. Any other
            // value stores nothing but still toasts success.
            switch (activity.pendingPhotoType) {
                case 1:
                case 3:
                    activity.uploadedPhotoPath = filePath;
                    break;
                case 2:
                case 4:
                    activity.uploadedDocPath = filePath;
                    break;
            }
            activity.showToast("上传成功");
        } else {
            activity.showToast("上传失败，请重试");
        }
        // The loading dialog is closed in both onSuccess and onFailure, because this callback does
        // not override onFinish.
        activity.loadingDialog.dismiss(); // 关闭加载对话框
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.showToast("网络异常，请重试");
        activity.loadingDialog.dismiss(); // 关闭加载对话框
    }
}
