/*
 * Loads one page of message center entries. On code 10000 the data becomes msgCenterList, each
 * message's actionAndroid JSON becomes its push data, and the page is appended with the counter
 * advanced. A page without a data list shows the empty view instead. onFinish ends the pull
 * refresh, and onNoMoreData turns pulling off.
 */
package com.quatavio.hyehome.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;
import com.quatavio.hyehome.model.bean.MsgCenterList;
import com.quatavio.hyehome.model.bean.PushDataEntity;

import http.HttpCallback;
import http.HttpResponse;

class MessageListCallback extends HttpCallback {

    private final MessageCenterActivity activity;

    MessageListCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
            try {
                // If parsing throws, msgCenterList keeps its previous value and nothing is
                // appended or counted.
                activity.msgCenterList = activity.gson.fromJson(response.getData(), MsgCenterList.class);
            } catch (Exception e) {
                Log.d("getMessageList---> resultData", "json\u89e3\u6790\u51fa\u9519");
                return;
            }
            if (activity.msgCenterList.getDataList() != null) {
                for (MessageCenterEntity message : activity.msgCenterList.getDataList()) {
                    String action = message.getActionAndroid();
                    if (!TextUtils.isEmpty(action)) {
                        // Item clicks read this push data to decide whether to open an order;
                        // messages with an empty action get none.
                        message.setPushData(activity.gson.fromJson(action, PushDataEntity.class));
                    }
                }
                // The counter moves only when a data list arrived; the pull listener compares it
                // with totalPage.
                activity.page++;
                // Rows are appended, so callers that restart at page 1 must clear messages first.
                activity.messages.addAll(activity.msgCenterList.getDataList());
                activity.adapter.notifyDataSetChanged();
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onNoMoreData() {
        activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
}
