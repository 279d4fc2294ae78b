/*
 * Click handler that asks MessageCenterActivity to mark every message as read by calling
 * markAllAsRead.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class MarkAllReadClickListener implements View.OnClickListener {
    private final MessageCenterActivity activity;

    MarkAllReadClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markAllAsRead();
    }
}
