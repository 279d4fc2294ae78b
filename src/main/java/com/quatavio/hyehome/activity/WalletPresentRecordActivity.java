package com.quatavio.hyehome.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.PresentRecordEntity;
import com.quatavio.hyehome.model.bean.PresentRecordList;

import java.util.LinkedList;
import java.util.List;

import app.adapter.wallet.PresentRecordAdapter;
import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;

/**
 * 提现记录
 */
public class WalletPresentRecordActivity extends BaseActivity {
    private Context context;
    PullToRefreshListView listView;
    PresentRecordList recordList;
    List<PresentRecordEntity> records;
    /**
     * Next page to request, starting at 1. It advances only when a page comes back with a non-null
     * list, so failed or malformed loads retry the same page.
     */
    int pageIndex = 1;
    private final String pageSize = "10";
    private ImageButton backButton;
    private TextView titleText;
    private PresentRecordCallback callback;
    private PresentRecordAdapter adapter;
    private UserApi api;

    private void initTitleBar(){
        backButton = (ImageButton) findViewById(R.id.ib_title_back);
        titleText = (TextView) findViewById(R.id.tv_title_content);
        backButton.setOnClickListener(new PresentRecordCloseListener(this));
        titleText.setText("提现记录");
    }
    private void initListView()
    {
        listView = (PullToRefreshListView) findViewById(R.id.listview_present_record);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initAdapter(){
        adapter = new PresentRecordAdapter(context, records);
        listView.setAdapter(adapter);
        listView.setRefreshing();
        listView.setOnRefreshListener(new PresentRecordRefreshListener(this));
        // The first load starts only after the adapter and refresh listener are attached.
        loadRecords();
    }

    final void loadRecords(){
        String token = (String) SpUtils.get(context, "login_token", "");
        api.getPresentRecords(token, pageIndex, pageSize, callback);
    }

    /**
     * Shows a short Toast on this activity's context. context is set in onCreate before the first
     * load can report anything.
     */
    @Override
    public void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_wallet_present_record);
        context = this;
        records = new LinkedList<>();
        api = new UserApi();
        callback = new PresentRecordCallback();

        // The fields above must be set before initAdapter, which builds the adapter on records and
        // starts the first load with api and callback.
        initTitleBar();
        initListView();
        initAdapter();
    }

    class PresentRecordCallback extends HttpCallback{

        @Override
        public void onSuccess(HttpResponse response) {
            // Only code 10000 is handled. Other codes change nothing and show nothing.
            if (10000 == response.getCode()) {
                Gson gson = new Gson();
                try {
                    recordList = gson.fromJson(response.getData(), PresentRecordList.class);
                }catch(JsonSyntaxException e){
                    // Malformed JSON is logged and the page is skipped without advancing
                    // pageIndex.
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    return;
                }

                if (recordList.getDataList() == null) {
                    showToast("没有相关提现记录");
                }
                else {
                    pageIndex ++;
                    records.addAll(recordList.getDataList());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String code, String message) {
            showToast(message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            listView.onRefreshComplete();
        }

        /**
         * When the server reports no more data, pull-to-refresh is turned off in both directions.
         */
        @Override
        public void onNoMoreData() {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
