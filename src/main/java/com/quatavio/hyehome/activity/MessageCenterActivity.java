/*
 * Shows the signed-in user's messages in a pull-to-refresh list that loads ten at a time. The user
 * can mark all messages as read, remove items and open an order's details. onCreate sets up the
 * title bar, views, listeners and adapter in that order, and initAdapter starts the first load.
 * The messages list is shared by reference with the adapter, so removeItem and onNewIntent change
 * what is shown by changing that list. Every getMessageList request sends the current page and
 * pageSize, and a progress dialog is shown before the mark-all and order-detail requests.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;
import com.quatavio.hyehome.model.bean.MsgCenterList;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

import app.adapter.wallet.MessageListAdapter;
import api.OrderApi;
import api.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 *
 */
public class MessageCenterActivity extends BaseActivity {
    /**
     * listview展示数据的Adapter
     */
    MessageListAdapter adapter;
    /**
     * 关于消息中心的接口
     */
    UserApi messageApi;
    /**
     * 用于获取订单详情的订单接口
     */
    private OrderApi orderApi;
    /**
     * 消息列表
     */
    List<MessageCenterEntity> messages = null;
    /**
     * 数据对象类
     */
    MsgCenterList msgCenterList;
    /**
     * 加载更多时页数加一
     */
    int page = 1;
    /**
     * 每页加载条数
     */
    private String pageSize = "10";
    /**
     * 上下文对象
     */
    Context context;
    /**
     * Dialog
     */
    Dialog progressDialog;
    /**
     * 列表名称
     */
    PullToRefreshListView listView;
    /**
     * 当没有消息时，显示的提示文字
     */
    TextView emptyView;
    // 订单详情
    MyOrderDetailsEntity orderDetails;
    // 点开后标为已读的消息数
    int readCount = 0;
    // Gson对象，用来解析网络数据
    Gson gson = new Gson();

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title_content);
        ImageView markAllBtn = (ImageView) findViewById(R.id.iv_all_read);

        backBtn.setOnClickListener(new MessageCenterHomeClickListener(this));
        titleView.setText("消息中心");
        markAllBtn.setOnClickListener(new MarkAllReadClickListener(
                this));
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        emptyView = (TextView) findViewById(R.id.tv_no_message_bg);
        listView = (PullToRefreshListView) findViewById(R.id.listview_message_center);
        // BOTH turns on pull-down and pull-up; what each direction does is decided in
        // MessageCenterPullListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The dialog is built with context, so onCreate must set context before calling initViews;
        // markAllAsRead and openOrderDetail show this dialog.
        progressDialog = DialogUtils.createProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        listView.setOnRefreshListener(new MessageCenterPullListener(this));
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        // 设置条目点击监听器
        listView.setOnItemClickListener(new MessageCenterItemClickListener(
                this));
        // 设置条目长按监听器
        listView.getRefreshableView()
                .setOnItemLongClickListener(new MessageCenterItemLongClickListener(this));
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        messages = new ArrayList<MessageCenterEntity>();
        adapter = new MessageListAdapter(context, messages);
        // Starts the refresh indicator before the first request, so the list shows it is loading
        // while loadMessages runs.
        listView.setRefreshing();
        listView.setAdapter(adapter);
        // 加载消息列表
        loadMessages();
    }

    /**
     * 获取消息列表
     */
    final void loadMessages() {
        // Each request reads the stored login token again from preferences instead of keeping it
        // in a field.
        String token = (String) SpUtils.get(context, "login_token",
                "");
        // Sends the current page with the fixed page size of ten, and MessageListCallback is given
        // this activity to handle the response.
        messageApi.getMessageList(token, page, pageSize, new MessageListCallback(this));
    }

    /**
     * 标记全部消息为已读
     */
    final void markAllAsRead() {
        String token = (String) SpUtils.get(context, "login_token", "");
        progressDialog.show();
        messageApi.markAllMessagesRead(token, new MarkAllReadCallback(this));
    }

    /**
     * 从listView中移除指定项
     */
    protected void removeItem(final int position) {
        // position must be a valid index into messages, or ArrayList.remove throws
        // IndexOutOfBoundsException; the notify call afterwards keeps the adapter in step with the
        // shorter list.
        messages.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开订单详情
     */
    protected void openOrderDetail(String orderId) {
        String token = (String) SpUtils.get(context, "login_token", "");
        progressDialog.show();
        orderApi.getOrderDetail(token, orderId, new OrderDetailRouteCallback(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back opens MainActivity instead of finishing this screen.
        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        context = this;
        // Both API objects must exist before initAdapter runs, because it calls loadMessages at
        // once.
        messageApi = new UserApi();
        orderApi = new OrderApi();
        initTitleBar();
        initViews();
        initListeners();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, so every receiver registered for the updateMsgCount action
        // is told each time this screen is destroyed.
        sendBroadcast(new Intent("updateMsgCount"));
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reused with a new intent, paging starts over at page 1 and the
        // shown list is emptied before the reload.
        page = 1;
        messages.clear();
        // 加载消息
        loadMessages();
    }

}
