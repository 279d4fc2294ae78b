package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;

/**
 * position is the list index from the long press, passed unchanged to the callback.
 */
class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {

    final MessageCenterItemLongClickListener parent;
    private final int position;
    private final MessageCenterEntity entity;

    DeleteMessageConfirmListener(MessageCenterItemLongClickListener parent, MessageCenterEntity messageCenter, int index) {
        this.parent = parent;
        this.entity = messageCenter;
        this.position = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The token is empty when none is stored; the request is still sent.
        String token = (String) SpUtils.get(parent.activity.context, "login_token", "");
        String messageId = entity.getId();
        parent.activity.messageApi.deleteMessage(token, messageId, new DeleteMessageCallback(this, position));
    }

}
