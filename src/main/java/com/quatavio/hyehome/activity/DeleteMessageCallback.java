/*
 * Finishes a message deletion started from the message center's confirm dialog, reaching the
 * activity through two parent links: confirm listener, then long-click listener. On success it
 * toasts and removes the matching row. A non-success code toasts the server message, and a network
 * failure shows a fixed error toast.
 */
package com.quatavio.hyehome.activity;

import http.HttpCallback;
import http.HttpResponse;

import com.quatavio.hyehome.model.bean.MessageCenterEntity;

import java.util.List;

class DeleteMessageCallback extends HttpCallback {
    final DeleteMessageConfirmListener parent;
    private final String messageId;

    DeleteMessageCallback(DeleteMessageConfirmListener parent, String messageId) {
        this.parent = parent;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // 10000 means success; only then is the deleted message's row removed, wherever it now is.
        if (10000 == response.getCode()) {
            parent.parent.activity.showToast("\u5220\u9664\u6210\u529f");
            List<MessageCenterEntity> messages = parent.parent.activity.messages;
            // If the list was cleared or reloaded and no row has this id, the loop ends without
            // removing anything; break stops after the first match.
            for (int i = 0; i < messages.size(); i++) {
                if (messageId.equals(messages.get(i).getId())) {
                    parent.parent.activity.removeItem(i);
                    break;
                }
            }
        } else {
            parent.parent.activity.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        parent.parent.activity.showToast("\u7f51\u7edc\u51fa\u9519");
    }
}
