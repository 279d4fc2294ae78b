/*
 * Lists special transport routes page by page, filtered by a start and destination province and
 * city picked from one shared area popup. initList builds the adapter around the lines list,
 * loadLines requests the current page, and LineCallback appends each page it gets back and
 * advances page. Picking a new area resets page to 1, empties the list and loads again. Tapping a
 * route, or any bottom tab except home, needs a saved login token. Without one the user is sent to
 * LoginActivity; with one, to the route detail or the chosen screen.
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
import android.widget.Toast;

import app.adapter.wallet.SpecialLineAdapter;
import api.OrderApi;
import http.HttpCallback;
import http.HttpResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.view.AreaPopupWindow;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;
import com.quatavio.hyehome.model.bean.SpecialLineList;

import java.util.LinkedList;
import java.util.List;

public class SpecialLineActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	/**
	 * Set in onCreate and read again in onResume, so a login made on the login screen is seen.
	 */
	private boolean loggedIn;
	//出发地，目的地左右选择
	private TextView startView,destView;
	//当前所在的省市区
	private String localProvince,localCity,localCounty;
	
	//出发地，目的地的省和市
	private String startProvince,startCity,destProvince,destCity;

	/**
	 * Holds the most recently parsed page; each successful parse replaces it.
	 */
	SpecialLineList lineList;
	PullToRefreshListView listView;
	
	private SpecialLineAdapter adapter;
	/**
	 * Backs the adapter. Entries are only appended by LineCallback and cleared when the filter
	 * changes, so the list order matches the rows on screen.
	 */
	List<SpecialLineEntity> lines = null;
	
	private OrderApi lineApi;
	private LineCallback callback;
	
	private AreaPopupWindow filterPopup;
	//判断是否选择了出发地	
	private boolean isStartSelected = true;//初始为出发地
	//列表
	int page = 1;
	private final String pageSize = "10";
	
	private Context context;
	
	/**
	 * One popup serves both text views. The caller sets isStartSelected first, and that flag
	 * decides which side onAreaSelected fills in.
	 */
	private void toggleFilter(View anchor){
		if(filterPopup.isShowing()){
			filterPopup.dismiss();
		}else{
			// Shown below the tapped view, offset 10 pixels down.
			filterPopup.showAsDropDown(anchor, 0, 10);
		}
	}
	
	private void initTitleBar(){
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		backButton.setOnClickListener(new SpecialLineBackListener(this));
		titleView.setText("物流公司");
	}
	
	private void readIntent(){
		Intent intent = this.getIntent();
		if(null != intent){
			localProvince = intent.getStringExtra("localProvince");
			localCity = intent.getStringExtra("localCity");
			localCounty = intent.getStringExtra("localCounty");
		}
	}
	
	class NaviClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Without a login, every tab handled here opens the login screen instead of its own
			// target. The home tab has its own listener and skips this check.
			if(!loggedIn){
				showToast("你还没登录，请先登录");
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("reLogin", true);
				startActivity(intent);
			}else{
				switch(v.getId()){
				case R.id.tv_navi_tab_ld:
					intent.setClass(context, PublishLingDanActivity.class);
					// The location read in readIntent is passed on to the publish screens. It may
					// be null if the starting intent did not carry these extras.
					intent.putExtra("localProvince",localProvince);
					intent.putExtra("localCity",localCity);
					intent.putExtra("localCounty",localCounty);
					startActivity(intent);
					break;
				case R.id.tv_navi_tab_zc:
					intent.setClass(context, PublishZhengCheActivity.class);
					intent.putExtra("localProvince",localProvince);
					intent.putExtra("localCity",localCity);
					intent.putExtra("localCounty",localCounty);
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
	
	private void initViews(){
		TextView homeTab = (TextView) findViewById(R.id.tv_navi_tab_home);
		TextView ldTab = (TextView) findViewById(R.id.tv_navi_tab_ld);
		TextView zcTab = (TextView) findViewById(R.id.tv_navi_tab_zc);
		TextView orderTab = (TextView) findViewById(R.id.tv_navi_tab_order);
		TextView mineTab = (TextView) findViewById(R.id.tv_navi_tab_mine);
				
		startView = (TextView) this.findViewById(R.id.tv_special_line_start);
		destView = (TextView) this.findViewById(R.id.tv_special_line_dest);
		listView = (PullToRefreshListView) this.findViewById(R.id.listview_special_line);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		
		filterPopup = new AreaPopupWindow(context);
		filterPopup.setMode(2);
		filterPopup.setSelectListener(new FilterSelectListener());
		
		startView.setOnClickListener(this);
		destView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		NaviClickListener naviClick = new NaviClickListener();
		ldTab.setOnClickListener(naviClick);
		zcTab.setOnClickListener(naviClick);
		orderTab.setOnClickListener(naviClick);
		mineTab.setOnClickListener(naviClick);
		homeTab.setOnClickListener(new SpecialLineCloseListener(this));
	}
	
	class FilterSelectListener implements AreaPopupWindow.PopupAreaListener{
		@Override
		public void onAreaSelected(String province, String city, String county) {
			// Only the city is shown in the tapped view, but both province and city are kept for
			// the query; the county is ignored.
			if(isStartSelected){
				startView.setText(city);
				startProvince = province;
				startCity = city;
			}else{
				destView.setText(city);
				destProvince = province;
				destCity = city;
			}
			// Resetting page and clearing the list first makes the new filter's results start at
			// page 1 instead of being added after the old ones. The mode goes back to BOTH in case
			// onNoMoreData had turned it off.
			page = 1;
			lines.clear();
			adapter.notifyDataSetChanged();
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			loadLines();
		}
	}
	
	private void initList(){
		lines = new LinkedList<SpecialLineEntity>();
		lineApi = new OrderApi();
		callback = new LineCallback();
		adapter = new SpecialLineAdapter(context, lines);
		
		listView.setAdapter(adapter);
		// setRefreshing shows the pull indicator, which LineCallback.onFinish clears with
		// onRefreshComplete.
		listView.setRefreshing();
		listView.setOnRefreshListener(new SpecialLineRefreshListener(this));
	}
	
	/**
	 * 判断是否登录，便于判断跳转到登录或是详情
	 */
	private boolean isLoggedIn(){
		// A missing token reads as the empty default, so it counts as logged out.
		String token = (String) SpUtils.get(context, "login_token", "");
		return !"".equals(token);
	}
	
	/**
	 * 列表回调
	 */
	class LineCallback extends HttpCallback{
		
		@Override
		public void onSuccess(HttpResponse response){
			// Only response code 10000 is handled here; any other code leaves the list and page
			// unchanged.
			if(10000 == response.getCode()){
				Gson gson = new Gson(); 
				try{
					// A parse error shows a toast and returns before page is advanced.
					lineList = gson.fromJson(response.getData(),SpecialLineList.class);
				}catch(JsonSyntaxException e){  
					Log.d("onSuccess ---> resultData", "json解析出错" );
					showToast("服务器返回数据有误，请稍后重试");
					return;
				}
				// A null page or null data list also leaves page as it is, so the same page is
				// requested next time.
				if(null == lineList || null == lineList.getDataList()){
					showToast("没有相关数据");
				}else{
					page++;
					lines.addAll(lineList.getDataList());
					adapter.notifyDataSetChanged();
				}
			}
		}
		
		@Override
		public void onFailure(String errorCode,String errorMsg){
			showToast(errorMsg);
		}
		
		@Override
		public void onFinish(){
			super.onFinish();
			listView.onRefreshComplete();
		}
		
		@Override
		public void onNoMoreData(){
			// DISABLED turns off both pull directions, so pull-to-refresh stops as well as
			// load-more, until a new start or destination sets the mode back to BOTH.
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}
	
	protected void loadLines(){
		String token =(String) SpUtils.get(context, "login_token", "");
		// The token is sent as stored, which is empty when logged out. Both county arguments are
		// null, so only province and city filter the routes, and all four stay null until an area
		// is chosen.
		lineApi.listSpecialRoutes(token,startProvince,startCity, null, destProvince,destCity,null, page, pageSize, callback);
		
	}

	@Override
	public void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//选择出发地
		case R.id.tv_special_line_start:
			isStartSelected = true;
			toggleFilter(v);
			break;
		case R.id.tv_special_line_dest:
			isStartSelected = false;
			toggleFilter(v);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_line);
		
		context = this;
		
		initTitleBar();
		readIntent();
		initViews();
		initList();
		loadLines();
		// Read after the first load starts. onResume runs after onCreate and reads it again.
		loggedIn = isLoggedIn();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loggedIn = isLoggedIn();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(!loggedIn){
			showToast("你还没登录，请先登录");
			Intent intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			intent.putExtra("reLogin", true);
			startActivity(intent);
		}else{
			Intent intent = new Intent(context,SpecialLineDetailActivity.class);
			// position counts one row ahead of lines, so position-1 picks the tapped entry; for
			// example, position 1 gives lines.get(0). The entity is passed as an extra to
			// SpecialLineDetailActivity.
			intent.putExtra("specialLineData",lines.get(position-1));
			startActivity(intent);
		}
	}
}
