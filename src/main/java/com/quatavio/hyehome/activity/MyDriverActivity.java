/*
 * Lists the user's saved drivers in a pull-to-refresh list and lets the user add a driver through
 * AddDriverDialog or delete one by id. Location extras from the launching intent are read before
 * the adapter is built, because MyDriverAdapter takes the province, city and county. The adapter
 * also gets the handler so it can report back to this activity. One DriverListCallback, created in
 * onCreate, serves every getDriverList call: on success it appends the page to drivers and moves
 * page forward, and when no more data is reported it turns pulling off.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.view.AddDriverDialog;
import com.quatavio.hyehome.model.bean.MyDriverEntity;
import com.quatavio.hyehome.model.bean.MyDriverList;

import app.adapter.wallet.MyDriverAdapter;
import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * 我的司机
 *
 */
public class MyDriverActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    /**新增司机按钮*/
    private TextView addDriverButton;
    /**列表*/
    PullToRefreshListView listView;
    /**司机数据*/
    MyDriverList driverList;
    /**
     * 列表Adapter
     */
    MyDriverAdapter adapter;
    /**
     * 司机列表
     */
    List<MyDriverEntity> drivers;
    /**
     * 列表加载更多时页数加一
     */
    int page = 1;
    /**
     * 每页一次加载10条
     */
    private final String pageSize = "10";
    /**
     * 接口
     */
    private UserApi api;
    /**
     * 接口回调
     */
    private DriverListCallback callback;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 区县
     */
    private String county;
    /**
     * 新增司机Dialog
     */
    private AddDriverDialog addDriverDialog;
    /**
     * 自定义消息
     */
    private Handler handler = new MyDriverHandler(this);

    /**
     * 读取传入的位置信息
     */
    private void readLocationExtras() {
        Intent intent = getIntent();
        // Without an intent, the three location fields stay null and are passed to the adapter as
        // null.
        if (intent != null) {
            province = intent.getStringExtra("localProvince");
            city = intent.getStringExtra("localCity");
            county = intent.getStringExtra("localCounty");
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // The adapter holds this same list, so the callback fills the view by appending to
        // drivers.
        drivers = new LinkedList<MyDriverEntity>();
        adapter = new MyDriverAdapter(this, drivers, handler, province,
                city, county);
        listView.setAdapter(adapter);
        listView.setRefreshing();
        listView.setOnRefreshListener(new MyDriverPullListener(this));
        // This first load needs callback to be created in onCreate before initAdapter runs;
        // otherwise a null callback would be passed to getDriverList.
        loadDrivers();
    }

    /**
     * 删除司机
     */
    final void deleteDriver(String driverId) {
        String token = (String) SpUtils.get(context, "login_token",
                "");
        api.deleteDriver(token, driverId, new MyDriverDeleteCallback(this));
    }

    /**
     * 初始化Toolbar
     */
    private void initTitleBar() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title_content);
        backBtn.setOnClickListener(new MyDriverBackClickListener(this));
        titleView.setText("我的收藏");
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        addDriverButton = (TextView) findViewById(R.id.add_driver_bnt);
        listView = (PullToRefreshListView) findViewById(R.id.my_driver_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        addDriverButton.setOnClickListener(this);
        // The dialog is given the list view, and MyDriverRefreshListener is told when a driver has
        // been added.
        addDriverDialog = new AddDriverDialog(context, listView);
        addDriverDialog.setOnDriverAddedListener(new MyDriverRefreshListener(this));
    }

    class DriverListCallback extends HttpCallback {
        public DriverListCallback() {
            super();
        }

        @Override
        public void onSuccess(HttpResponse response) {
            // Only response code 10000 counts as success; any other code falls through and leaves
            // the list and page unchanged.
            if (10000 == response.getCode()) {
                Gson gson = new Gson();
                String resultData = response.getData();
                try {
                    driverList = gson.fromJson(resultData,
                            MyDriverList.class);
                } catch (JsonSyntaxException e) {
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    // On malformed JSON, page stays the same, so the next loadDrivers asks for the
                    // same page again.
                    return;
                }
                // 没有数据
                if (driverList.getDataList() == null) {
                    showToast("没有相关数据");
                    return;
                }
                // 将page自增一，继续加载数据
                page++;
                // Example: page 1 returns ten drivers, so page becomes 2, the list grows to ten
                // rows, and the next loadDrivers asks for the second page of ten.
                drivers.addAll(driverList.getDataList());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String errCode, String msg) {
            showToast(msg);
        }

        @Override
        public void onFinish() {
            // Ends the pull indicator, whether it was started by setRefreshing in initAdapter or
            // by a pull gesture.
            super.onFinish();
            // 关闭listView的刷新状态
            listView.onRefreshComplete();
        }

        @Override
        public void onNoMoreData() {
            // DISABLED turns off both pull directions, so pull-down refresh is also unavailable
            // after this.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    final void loadDrivers() {
        String token = (String) SpUtils.get(context, "login_token",
                "");
        /** 加载数据 */
        api.getDriverList(token, page, pageSize, callback);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only the add-driver button is registered with this listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.add_driver_bnt:
                addDriverDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_drivers);
        context = this;
        api = new UserApi();
        // callback must be set before initAdapter, and readLocationExtras must also run first,
        // because initAdapter uses both the callback and the location fields.
        callback = new DriverListCallback();
        initTitleBar();
        initViews();
        readLocationExtras();
        initAdapter();
    }

}
