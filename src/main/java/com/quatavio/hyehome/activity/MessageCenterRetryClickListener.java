package com.quatavio.hyehome.activity;

import android.view.View;

/**
 * Named for retry, but the click marks every message as read.
 */
class MessageCenterRetryClickListener implements View.OnClickListener {
    private final MessageCenterActivity activity;

    MessageCenterRetryClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markAllAsRead();
    }
}
