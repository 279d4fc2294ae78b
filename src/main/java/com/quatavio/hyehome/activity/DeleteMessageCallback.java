package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class DeleteMessageCallback extends HttpCallback {
    final DeleteMessageConfirmListener parent;
    private final int position;

    DeleteMessageCallback(DeleteMessageConfirmListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // 10000 means success; only then is the row removed, at the index captured earlier.
        if (10000 == response.getCode()) {
            parent.parent.activity.showToast("\u5220\u9664\u6210\u529f");
            parent.parent.activity.removeItem(position);
        } else {
            parent.parent.activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String s, String msg) {
        // Transport failure; server-side errors take the else branch above.
        parent.parent.activity.showToast("\u7f51\u7edc\u51fa\u9519");
    }
}
