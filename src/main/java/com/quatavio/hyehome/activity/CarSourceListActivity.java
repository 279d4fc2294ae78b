/*
 * Shows a paged list of truck routes from OrderApi, filtered by start and end province and city
 * and by truck length. The area and length pickers write the filter fields, set pageIndex back to
 * 1, clear carSources and reload. CarSourceCallback appends each good page to carSources, which
 * the adapter also holds, and moves pageIndex forward. Login state comes from the stored token in
 * onCreate and onResume, and it decides whether item and tab clicks go on or send the user to
 * LoginActivity. onCreate must run initViews before initAdapter, because initAdapter uses
 * lengthPopup and listView.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.view.AreaPopupWindow;
import com.quatavio.hyehome.common.view.CargoTypePicker;
import com.quatavio.hyehome.model.bean.CarsourceEntity;
import com.quatavio.hyehome.model.bean.CarsourceList;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.adapter.wallet.CarSourceAdapter;
import http.HttpCallback;
import http.HttpResponse;
import api.OrderApi;

/**
 * 车源信息列表页面
 */
public class CarSourceListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Its click listener is attached in initTitle.
     */
    private ImageButton backButton;//标题返回按钮
    private TextView titleView; //标题文本
    private Context context; //当前页面上下文
    /**
     * Shows the chosen start city. It is the anchor for the area popup when the start filter is
     * being edited.
     */
    private TextView startView;  //筛选起点文本
    private TextView endView;   //筛选终点文本
    private TextView lengthView; //筛选车长文本
    /**
     * A single popup serves both the start and the end filter. selectingStart records which one
     * the next pick updates.
     */
    private AreaPopupWindow filterPopup; //区域筛选浮窗
    private CargoTypePicker lengthPopup; //车长筛选浮窗
    // 数据列表
    PullToRefreshListView listView;
    private CarSourceAdapter adapter; //数据列表适配器
    /**
     * Holds the most recent parsed page. Each successful response replaces it, and only its
     * dataList is copied into carSources.
     */
    CarsourceList carSourceList; //车源列表实体
    /**
     * The same list object is given to CarSourceAdapter in initAdapter. The callback appends to it
     * and the filter listeners clear it, and each change is followed by notifyDataSetChanged.
     */
    List<CarsourceEntity> carSources; //数据列表数据源
    /**
     * Filled from the car_lenth string array and used as the options of lengthPopup.
     */
    private List<String> carLengths; //车长列表数据源
    /*筛选参数................................*/
    private String startProvince, startCity, endProvince, endCity, lengthFilter;
    /*...................................*/
    /*页码数................................*/
    int pageIndex = 1;
    /**
     * Each request asks for 10 rows. pageIndex starts at 1 and goes back to 1 whenever a filter
     * changes.
     */
    private final String pageSize = "10";
    /*...................................*/
    private OrderApi api; //订单接口类
    private CarSourceCallback carSourceCallback;//订单接口回调
    /**
     * Set from isLoggedIn in onCreate and onResume. onItemClick and TabNavigationListener read it
     * instead of reading the token again.
     */
    private boolean loggedIn; //标记用户是否已经登录
    // 用户本地区域信息
    private String localProvince, localCity, localCounty;
    // 标记更改的是起点还是终点筛选，true:起点
    private boolean selectingStart = true;

    public CarSourceListActivity() {
        super();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        backButton = (ImageButton) findViewById(R.id.ib_title_back);
        titleView = (TextView) findViewById(R.id.tv_title_content);
        backButton.setOnClickListener(new CarSourceListCloseListener(this));
        titleView.setText("货车列表");
    }

    /**
     * 显示或者隐藏区域筛选浮窗
     *
     * @param anchor 浮窗位置的参照视图
     */
    private void toggleFilterPopup(View anchor) {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            // The popup opens below the tapped filter view, offset 0 horizontally and 10
            // vertically.
            filterPopup.showAsDropDown(anchor, 0, 10);
        }
    }

    /**
     * 获取从主界面传递过来的当前用户所在区域信息
     */
    private void readIntent() {
        Intent data = getIntent();
        // If an extra is missing, its field stays null, and that null is passed on as-is to the
        // publish screens in TabNavigationListener.
        if (data != null) {
            localProvince = data.getStringExtra("localProvince");
            localCity = data.getStringExtra("localCity");
            localCounty = data.getStringExtra("localCounty");
        }
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        TextView homeTab = (TextView) findViewById(R.id.tv_navi_tab_home);
        TextView ldTab = (TextView) findViewById(R.id.tv_navi_tab_ld);
        TextView zcTab = (TextView) findViewById(R.id.tv_navi_tab_zc);
        TextView orderTab = (TextView) findViewById(R.id.tv_navi_tab_order);
        TextView mineTab = (TextView) findViewById(R.id.tv_navi_tab_mine);
        startView = (TextView) findViewById(R.id.tv_carlist_start);
        endView = (TextView) findViewById(R.id.tv_carlist_end);
        lengthView = (TextView) findViewById(R.id.tv_carlist_length);
        listView = (PullToRefreshListView) findViewById(R.id.listview_car_source);
        // 默认是可上拉和下拉刷新的
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        /*构造筛选浮窗*/
        filterPopup = new AreaPopupWindow(context);
        // The popup's choices are reported to CityPickListener, which is attached on the next
        // line.
        filterPopup.setMode(2);
        filterPopup.setSelectListener(new CityPickListener());
        lengthPopup = new CargoTypePicker(context);
        lengthPopup.setCallback(new LengthPickListener()); /*构造筛选浮窗完毕*/
        // 监听筛选项点击事件和列表项的选择
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        lengthView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // 标签切换监听器
        TabNavigationListener tabListener = new TabNavigationListener();
        ldTab.setOnClickListener(tabListener);
        zcTab.setOnClickListener(tabListener);
        orderTab.setOnClickListener(tabListener);
        mineTab.setOnClickListener(tabListener);
        homeTab.setOnClickListener(new CarSourceListBackListener(this));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        carSources = new LinkedList<CarsourceEntity>();
        api = new OrderApi();
        carSourceCallback = new CarSourceCallback();
        // Arrays.asList gives a fixed-size list over the resource array, and lengthPopup shows it
        // as its options.
        carLengths = Arrays.asList(getResources().getStringArray(R.array.car_lenth));
        lengthPopup.setItems(carLengths);
        lengthPopup.resetItems();
        adapter = new CarSourceAdapter(context, carSources);
        listView.setAdapter(adapter);
        // The refresh indicator started here is ended by onRefreshComplete in
        // CarSourceCallback.onFinish.
        listView.setRefreshing();
        listView.setOnRefreshListener(new CarSourceListRefreshListener(this));
    }

    /**
     * 接口调用获取车源订单列表数据
     */
    final void loadCarSources() {
        // Uses the same "login_token" key as isLoggedIn. The current filter fields and pageIndex
        // go into the request, so the callback's page counting and the filter listeners' resets
        // control which page comes back.
        String accessToken = (String) SpUtils.get(context, "login_token", "");
        // Each county is passed as null, as is one further parameter. Any filter not yet chosen is
        // also sent as null. The response goes to carSourceCallback.
        api.listTruckRoutes(accessToken, startProvince, startCity, null,
                endProvince, endCity, null, null, lengthFilter,
                pageIndex, pageSize, carSourceCallback);
    }

    /**
     * 检测用户是否已经登录
     *
     * @return 已登录返回true否则返回false
     */
    private boolean isLoggedIn() {
        String token = (String) SpUtils.get(context, "login_token", "");
        // Only an empty string counts as logged out.
        return !"".equals(token);
    }

    /*车长选择浮窗.................................*/
    private void toggleLengthPopup() {
        if (lengthPopup.isShowing()) {
            lengthPopup.dismiss();
        } else {
            // refresh is called right after show, on every open of the popup.
            lengthPopup.show();
            lengthPopup.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        // selectingStart is set before the shared area popup opens, and CityPickListener reads it
        // when a city is picked.
        switch (v.getId()) {
            case R.id.tv_carlist_start:
                selectingStart = true;
                toggleFilterPopup(v);
                break;
            case R.id.tv_carlist_end:
                selectingStart = false;
                toggleFilterPopup(v);
                break;
            case R.id.tv_carlist_length:
                // The title is set again on each open of the length picker.
                lengthPopup.setTitle("车厢长度");
                toggleLengthPopup();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_source);
        // context must be set before initViews and initAdapter, because the popups, the adapter
        // and SpUtils calls all receive it.
        context = this;
        initTitle();
        readIntent();
        initViews();
        initAdapter();
        // Requests page 1 with no filters, because all filter fields are still null at this point.
        loadCarSources();
        // loggedIn is read again in onResume, so a login made through LoginActivity is seen by the
        // item and tab click checks when the user comes back.
        loggedIn = isLoggedIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the token here so that a login finished in LoginActivity counts when the user
        // comes back.
        loggedIn = isLoggedIn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // 非登录状态提示后跳转登录页面
        if (!loggedIn) {
            // Passing reLogin=true to LoginActivity is done the same way in TabNavigationListener.
            showToast("你还没登录，请先登录");
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("reLogin", true);
            startActivity(intent);
        } else {
            // 登录状态进入车源信息明细页面
            Intent intent = new Intent(context, CarSourceDetailActivity.class);
            // The list's positions are one higher than carSources indices. For example, tapping
            // the first row gives pos 1, which reads carSources.get(0).
            intent.putExtra("carSourceData", carSources.get(pos - 1));
            startActivity(intent);
        }
    }

    /**
     * 底部标签导航和正车标签跳转
     */
    class TabNavigationListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // One listener handles four tabs; the home tab uses CarSourceListBackListener instead.
            // Every tab click is checked for login first.
            Intent intent = new Intent();
            // 非登录状态提示后跳转登录页面
            if (!loggedIn) {
                showToast("你还没登录，请先登录");
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("reLogin", true);
                startActivity(intent);
            } else {
                switch (v.getId()) {
                    case R.id.tv_navi_tab_ld:
                        // Both publish tabs pass on the user's local area from readIntent. The
                        // order and profile tabs pass nothing.
                        intent.setClass(context, PublishLingDanActivity.class);
                        intent.putExtra("localProvince", localProvince);
                        intent.putExtra("localCity", localCity);
                        intent.putExtra("localCounty", localCounty);
                        startActivity(intent);
                        break;
                    case R.id.tv_navi_tab_zc:
                        intent.setClass(context, PublishZhengCheActivity.class);
                        intent.putExtra("localProvince", localProvince);
                        intent.putExtra("localCity", localCity);
                        intent.putExtra("localCounty", localCounty);
                        startActivity(intent);
                        break;
                    case R.id.tv_navi_tab_order:
                        intent.setClass(context, MyOrderAcrtivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_navi_tab_mine:
                        intent.setClass(context, PersonCenterActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        }

    }

    /**
     * 车源列表接口回调
     */
    class CarSourceCallback extends HttpCallback {

        @Override
        public void onSuccess(HttpResponse result) {
            // Only result code 10000 is handled. Any other code leaves the list and pageIndex as
            // they are.
            if (10000 == result.getCode()) {
                Gson gson = new Gson();
                try {
                    // result.getData is parsed into CarsourceList with a new Gson on each
                    // response.
                    carSourceList = gson.fromJson(result.getData(), CarsourceList.class);
                } catch (JsonSyntaxException e) {
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    showToast("服务器返回数据有误，请稍后重试");
                    // Returning here leaves pageIndex and the list unchanged, so the next load
                    // asks for the same page again.
                    return;
                }
                // No data or a null dataList is treated as no results. Nothing is appended and
                // pageIndex stays where it was.
                if (carSourceList == null || carSourceList.getDataList() == null) {
                    showToast("没有车源信息");
                } else {
                    // For example, after the first page is loaded pageIndex goes from 1 to 2, so
                    // the next loadCarSources asks for page 2.
                    pageIndex++; //页码加1
                    carSources.addAll(carSourceList.getDataList()); //添加数据到适配器数据源
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String errorCode, String msg) {
            // Shows the message as given; the list and pageIndex stay as they are.
            showToast(msg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Closes the refresh indicator started by setRefreshing or by a pull.
            listView.onRefreshComplete();
        }

        @Override
        public void onNoMoreData() {
            // This turns off both pull directions. A filter change sets the mode back to BOTH.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

    }

    /**
     * 区域浮窗选择监听器
     */
    class CityPickListener implements AreaPopupWindow.PopupAreaListener {

        @Override
        public void onAreaSelected(String province, String city, String county) {

            // selectingStart is set in onClick before the popup opens, and it decides whether the
            // pick becomes the start or the end filter. The view shows the city; the county
            // argument is not used.
            if (selectingStart) {
                // The view shows only the city, while both province and city are stored as
                // filters.
                startView.setText(city);
                startProvince = province;
                startCity = city;
            } else {
                endView.setText(city);
                endProvince = province;
                endCity = city;
            }
            // A new filter starts again from page 1 with an empty list, and turns pulling back on
            // in case onNoMoreData had switched it off.
            pageIndex = 1;
            carSources.clear();
            adapter.notifyDataSetChanged();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            loadCarSources();
        }

    }

    /**
     * Handles picks from the truck length popup and reloads the list from page 1 in the same way
     * as CityPickListener.
     */
    class LengthPickListener implements CargoTypePicker.CargoTypeCallback {

        @Override
        public void onSelected(String length) {
            // The label shows whatever was picked, including "不限".
            lengthView.setText(length);
            lengthFilter = length;
            // Picking "不限" sets the filter back to null, so no length is sent in the request.
            if ("不限".equals(length)) lengthFilter = null;
            pageIndex = 1;
            carSources.clear();
            adapter.notifyDataSetChanged();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            loadCarSources();
        }

    }

}
