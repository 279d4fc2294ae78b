/*
 * Shows the delivery tracking entries for one order whose id comes from the "orderId" extra.
 * onCreate creates an empty list, hands that same list to the adapter, then requests the entries
 * with the stored login token while a loading dialog blocks outside touches. Each row shows an
 * entry's text and its creation time.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import api.OrderApi;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.LogisticsInfoEntity;
import com.quatavio.hyehome.model.bean.LogisticsList;

import java.util.LinkedList;
import java.util.List;

/**
 * 订单物流信息
 */
public class OrderLogisticsInfoActivity extends BaseActivity {
	private ListView listView;
	TextView tipsText;
	
	LogisticsList logisticsResult;
	/**
	 * Shared by reference with the adapter, which reads this list directly rather than a copy.
	 */
	List<LogisticsInfoEntity> logisticsList;
	LogisticsAdapter adapter;
	
	Dialog loadingDialog;
	private OrderApi logisticsApi;
	
	private void initTitleBar() {
		ImageButton backButton = (ImageButton)findViewById(R.id.ib_title_back);
		TextView titleText = (TextView)findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView)findViewById(R.id.tv_title_msg);
		
		backButton.setOnClickListener(new OrderLogisticsBackClickListener(this));
		titleText.setText("进行中订单");
		msgView.setVisibility(View.GONE);
	}
	
	private void initViews() {
		tipsText = (TextView)findViewById(R.id.tv_logistics_tips);
		listView = (ListView)findViewById(R.id.listView_logistics);
		// logisticsList must already exist, which onCreate ensures before calling this method; a
		// null list would fail in getCount.
		adapter = new LogisticsAdapter(logisticsList);
		listView.setAdapter(adapter);
		loadingDialog = DialogUtils.createLoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);
	}
	

	// 加载数据
	private void fetchLogistics(String orderId) {
		// An empty string is used when no token is stored.
		String token =(String)SpUtils.get(context, "login_token","");
		loadingDialog.show();
		logisticsApi.getOrderLogistics(token, orderId, new LogisticsCallback(this));
	}

	// 从Intent中获取订单号, 进而获取物流信息
	private void loadLogisticsFromIntent() {
		Intent intent = this.getIntent();
		// Null when the caller set no "orderId" extra; it is passed on unchanged.
		String orderId = intent.getStringExtra("orderId");
		fetchLogistics(orderId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics_info);
		// Created before initViews because the adapter is built from it.
		logisticsList = new LinkedList<LogisticsInfoEntity>();
		logisticsApi = new OrderApi();
		initTitleBar();
		initViews();
		loadLogisticsFromIntent();
	}
	
	/**
	 * 配送状态数据适配器
	 */
	class LogisticsAdapter extends BaseAdapter {
		List<LogisticsInfoEntity> items;
		public LogisticsAdapter(List<LogisticsInfoEntity> items) {
			this.items = items;
		}
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public Object getItem(int position) {
			return items.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so they do not follow an entry if the list changes.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LogisticsInfoEntity info = items.get(position);
			// Reuses a recycled row when the ListView offers one and inflates a new one otherwise;
			// both texts are set for every row so no old values remain.
			if (convertView == null) {
				convertView = OrderLogisticsInfoActivity.this.getLayoutInflater().inflate(
						R.layout.item_listview_logistics, parent, false);
			}
			TextView infoText = (TextView)convertView.findViewById(R.id.tv_logistics_info);
			TextView dateText = (TextView)convertView.findViewById(R.id.tv_logistics_date);
			infoText.setText(info.getInformation());
			// The pattern gives a four-digit year, month and day, then 24-hour hours and minutes.
			String time = DateUtil.format(info.getCreateTime(), "yyyy-MM-dd HH:mm");
			dateText.setText(time);
			return convertView;
		}
	}
}
