/*
 * Shows the user's underway orders in a pull-to-refresh list, fetching them ten at a time from the
 * order API. onCreate builds the order list, API, callback and update receiver, onCreateView finds
 * the list view, and onActivityCreated registers the receiver, attaches the adapter and asks for
 * the first page. Each successful response is appended to orders and advances page;
 * UnderwayRefreshListener and the "updateUnderway" broadcast both clear the list and reset page to
 * 1 before reloading. Tapping a row opens the detail screen with the order's id.
 */
package app.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.activity.UnderwayDetailActivity;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.MyOrderEntity;
import com.quatavio.hyehome.model.bean.MyOrderList;

import api.OrderApi;
import http.HttpCallback;
import http.HttpResponse;
import app.adapter.wallet.OrderListAdapter;

import java.util.LinkedList;
import java.util.List;

public class UnderwayOrderFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Context context;
    PullToRefreshListView listView;

    List<MyOrderEntity> orders;
    /**
     * Next page to request. It starts at 1, goes up only after a page is appended, and is reset by
     * pull-down and by the update broadcast.
     */
    int page = 1;
    private final String pageSize = "10";
    /**
     * Status filter sent with every request, so this fragment only ever lists underway orders.
     */
    private final String orderStatus = "underway";
    private OrderApi orderApi;
    private UnderwayRequestCallback requestCallback;
    private UpdateUnderwayReceiver updateReceiver;
    OrderListAdapter adapter;
    /**
     * Last parsed response, read by UnderwayRefreshListener to compare page with the total page
     * count. It stays null until a first page parses.
     */
    MyOrderList orderList;

    /**
     *  加载订单
     */
    void loadOrders() {
        // Reads the saved login token, passing an empty string as the default.
        String user_token = (String) SpUtils.get(context, "login_token", "");
        // Asks for the current page. Results go to requestCallback, the only place that advances
        // page.
        orderApi.listMyOrders(user_token, page, pageSize, null, orderStatus, requestCallback);
    }

    private void initListView(View view) {

        listView = (PullToRefreshListView) view.findViewById(R.id.listview_order_list);
        listView.setOnItemClickListener(this);
        // BOTH allows pull-down reload and pull-up paging until onNoMoreData switches the list to
        // DISABLED.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册监听
        IntentFilter intentFilterUnderway = new IntentFilter("updateUnderway");
        // Registered here and unregistered in onDestroy; the receiver object itself is made once
        // in onCreate.
        context.registerReceiver(updateReceiver, intentFilterUnderway);

        // The adapter wraps the same orders list the callback appends to, so notifyDataSetChanged
        // alone shows new rows.
        adapter = new OrderListAdapter(context, orders);
        listView.setAdapter(adapter);
        // Shows the refresh indicator for the first load; onFinish in the callback hides it.
        listView.setRefreshing();
        listView.setOnRefreshListener(new UnderwayRefreshListener(this));

        loadOrders();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // Created once per fragment, so it stays the adapter's backing list across view
        // recreation.
        orders = new LinkedList<MyOrderEntity>();

        orderApi = new OrderApi();
        requestCallback = new UnderwayRequestCallback();
        // Built here and registered in onActivityCreated. Its onReceive uses adapter, which exists
        // only after that registration point.
        updateReceiver = new UpdateUnderwayReceiver();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);

        initListView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(context, UnderwayDetailActivity.class);
        // Row positions are one higher than indexes in orders; position 1 maps to orders.get(0).
        MyOrderEntity myOrderEntity = orders.get(position - 1);
        intent.putExtra("orderDataID", myOrderEntity.getId());

        startActivity(intent);
    }

    class UnderwayRequestCallback extends HttpCallback {

        @Override
        public void onSuccess(HttpResponse response) {

            // Only a response code of 10000 is parsed. Any other code leaves orders, page and
            // orderList unchanged.
            if (10000 == response.getCode()) {
                Gson gson = new Gson();
                try {
                    orderList = gson.fromJson(response.getData(), MyOrderList.class);
                } catch (JsonSyntaxException e) {
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    // On malformed JSON, orderList keeps its previous value and page is not
                    // advanced.
                    return;
                }
                // No data or a null data list only shows a toast and keeps page, so the same page
                // is asked for again.
                if (orderList == null || orderList.getDataList() == null) {
                    showToast("没有相关订单");
                } else {
                    // Example: after page 1 is appended, page becomes 2 for the next pull-up.
                    page++;
                    orders.addAll(orderList.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onFailure(String code, String msg) {
            showToast(msg);
        }


        @Override
        public void onFinish() {
            super.onFinish();
            listView.onRefreshComplete();
        }

        @Override
        public void onNoMoreData() {
            // Turns off both pull gestures until code sets a new mode.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    class UpdateUnderwayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets paging the same way as pull-down, so the list reloads from its first page.
            if("updateUnderway".equals(intent.getAction())) {

                page = 1;
                orders.clear();
                adapter.notifyDataSetChanged();

                loadOrders();
            }
        }
    }

}
