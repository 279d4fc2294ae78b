/*
 * Sends the delete request when the confirm button of the delete-message dialog is tapped, using
 * the login token stored through SpUtils and the message captured at long-press time.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;

/**
 * The message's id is passed to the callback, which removes that message's row.
 */
class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {

    final MessageCenterItemLongClickListener parent;
    private final MessageCenterEntity entity;

    DeleteMessageConfirmListener(MessageCenterItemLongClickListener parent, MessageCenterEntity messageCenter) {
        this.parent = parent;
        this.entity = messageCenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String token = (String) SpUtils.get(parent.activity.context, "login_token", "");
        String messageId = entity.getId();
        // Passing this listener lets the callback climb the parent links back to the activity's
        // message list and toast method.
        parent.activity.messageApi.deleteMessage(token, messageId, new DeleteMessageCallback(this, messageId));
    }

}
