/*
 * Shows the server's unread-message count as a badge on the personal-center screen and stores it
 * in the application-wide HyehomeApplication.unreadCount.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

import com.quatavio.hyehome.HyehomeApplication;

import http.HttpCallback;
import http.HttpResponse;

class MessageCountCallback extends HttpCallback {
    final PersonCenterActivity activity;

    MessageCountCallback(PersonCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            int unreadCount = response.getCount();
            // A count of 0 or below hides the badge with GONE, so it takes no layout space; a
            // count of 3 shows "3".
            if (unreadCount > 0) {
                this.activity.msgNumText.setText(String.valueOf(unreadCount));
                this.activity.msgNumText.setVisibility(View.VISIBLE);
            } else {
                this.activity.msgNumText.setVisibility(View.GONE);
            }
            // Stored even when zero, so unreadCount always holds the latest count.
            HyehomeApplication.unreadCount = unreadCount;
        }
    }

    /**
     * Failures are ignored, leaving the badge and the stored count as they were.
     */
    @Override
    public void onFailure(String errorNo, String strMsg) {
    }
}
