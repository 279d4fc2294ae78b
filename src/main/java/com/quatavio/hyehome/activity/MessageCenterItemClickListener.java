/*
 * Reacts to a tap on a message center row. An unread message is marked read locally, its icon is
 * swapped and a mark-read request is sent. Then any push data attached by MessageListCallback
 * decides whether an order detail screen opens.
 */
package com.quatavio.hyehome.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;

import app.adapter.wallet.MessageListAdapter;

class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageCenterActivity activity;

    MessageCenterItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's positions run one ahead of messages, so tapping position 1 reads
        // messages.get(0).
        int index = position - 1;
        MessageCenterEntity messageCenter = activity.messages.get(index);
        if (messageCenter.getHasRead() == 0) {
            // The model and icon change before the request goes out, so the row shows as read at
            // once, and later taps on the same message skip this block.
            messageCenter.setHasRead(1);
            MessageListAdapter.MessageViewHolder viewHolder = (MessageListAdapter.MessageViewHolder) view.getTag();
            viewHolder.icon.setBackgroundResource(R.drawable.msg_reader_icon);
            String token = (String) SpUtils.get(activity.context, "login_token", "");
            String messageId = messageCenter.getId();
            activity.messageApi.markRead(token, messageId, new MarkReadCallback(this));
            // readCount goes up once for each message newly marked read here.
            activity.readCount++;
        }

        // Order pushes pass the pushed data id to openOrderDetail; other flags do nothing.
        if (messageCenter.getPushData() != null) {
            // Push data exists only for messages whose actionAndroid text was non-empty when their
            // page loaded.
            String flag = messageCenter.getPushData().getFlag();
            if ("order".equals(flag)) {
                activity.openOrderDetail(messageCenter.getPushData().getData().getId());
            } else if ("pay".equals(flag)) {
                // 支付消息暂不处理
            }
        }
    }

}
