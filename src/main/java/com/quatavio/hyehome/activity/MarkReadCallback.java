/*
 * Receives the reply to a single mark-read request and ignores it. Both handlers are empty, so a
 * row the item click listener has already shown as read stays read even if the call fails.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

class MarkReadCallback extends HttpCallback {
    private final MessageCenterItemClickListener parent;

    MarkReadCallback(MessageCenterItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(HttpResponse response) {
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
