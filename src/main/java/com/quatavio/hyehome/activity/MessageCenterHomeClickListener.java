/*
 * Opens MainActivity from the message center when the attached view is clicked; this listener does
 * not finish the message center.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.view.View;

class MessageCenterHomeClickListener implements View.OnClickListener {
    private final MessageCenterActivity activity;

    MessageCenterHomeClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
    }
}
