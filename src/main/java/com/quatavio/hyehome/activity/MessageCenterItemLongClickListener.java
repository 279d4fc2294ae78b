/*
 * Asks for confirmation on a long press before deleting a message center row. The tapped message
 * goes to DeleteMessageConfirmListener, which sends the delete request.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.model.bean.MessageCenterEntity;

class MessageCenterItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageCenterActivity activity;

    MessageCenterItemLongClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // As with taps, list positions run one ahead of messages, so position 1 maps to index 0.
        int index = position - 1;
        MessageCenterEntity messageCenter = activity.messages.get(index);
        // The message is captured now; its id finds its row again after the server replies.
        new AlertDialog.Builder(activity.context).setTitle("\u5220\u9664\u6d88\u606f")
                .setMessage("\u786e\u5b9a\u5220\u9664\u5417\uff1f")
                .setPositiveButton("\u786e\u5b9a", new DeleteMessageConfirmListener(this, messageCenter))
                .setNegativeButton("\u53d6\u6d88", null)
                .create()
                .show();
        // Returning true consumes the long press, so the list does not also treat it as an
        // ordinary item click.
        return true;
    }

}
