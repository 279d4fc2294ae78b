package com.quatavio.hyehome.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.BusinessRecordEntity;
import com.quatavio.hyehome.model.bean.BusinessRecordList;

import java.util.LinkedList;
import java.util.List;

import app.adapter.wallet.BusinessRecordAdapter;
import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;

/**
 * 交易记录
 */
public class WalletBusinessRecordActivity extends BaseActivity {

    private Context context;
    PullToRefreshListView listView;
    BusinessRecordList recordList;
    List<BusinessRecordEntity> records;
    /**
     * Next page to request, starting at 1. It only advances after a page arrives with a non-null
     * list, so a failed or malformed load asks for the same page again.
     */
    int pageIndex = 1;
    private final String pageSize = "10";
    private BusinessRecordCallback callback;
    private BusinessRecordAdapter adapter;
    private UserApi api;

    private void initTitleBar(){
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title_content);
        backButton.setOnClickListener(new BusinessRecordCloseListener(this));
        titleText.setText("交易记录");
    }

    private void initListView(){
        listView = (PullToRefreshListView) findViewById(R.id.listview_business_record);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * The first load starts only after the adapter is attached, so the first page lands in a list
     * that is already on screen.
     */
    private void initAdapter(){
        adapter = new BusinessRecordAdapter(context, records);
        listView.setAdapter(adapter);
        listView.setRefreshing();
        listView.setOnRefreshListener(new BusinessRecordRefreshListener(this));
        loadRecords();
    }

    final void loadRecords(){
        String token = (String) SpUtils.get(context, "login_token", "");
        api.getBusinessRecords(token, pageIndex, pageSize, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_wallet_business_record);
        context = this;
        records = new LinkedList<BusinessRecordEntity>();
        api = new UserApi();
        callback = new BusinessRecordCallback();

        // Order matters: context, records, api and callback are set above because initAdapter
        // builds the adapter on records and immediately starts a load that uses all of them.
        initTitleBar();
        initListView();
        initAdapter();
    }

    class BusinessRecordCallback extends HttpCallback{

        @Override
        public void onSuccess(HttpResponse response) {
            // Only code 10000 is handled. Any other code leaves the list and pageIndex untouched
            // and shows nothing.
            if(10000 == response.getCode()){
                Gson gson = new Gson();
                try {
                    recordList = gson.fromJson(response.getData(), BusinessRecordList.class);
                }catch (JsonSyntaxException e){
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    return;
                }

                if(recordList.getDataList() != null) {
                    pageIndex ++;
                    records.addAll(recordList.getDataList());
                    adapter.notifyDataSetChanged();
                } else{
                    showToast("没有相关交易记录");
                }
            }
        }

        @Override
        public void onFailure(String failedCode, String message) {
            showToast(message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            listView.onRefreshComplete();
        }

        /**
         * Once the server reports no more data, pulling in both directions is switched off.
         */
        @Override
        public void onNoMoreData() {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
