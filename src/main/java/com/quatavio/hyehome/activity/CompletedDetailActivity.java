/*
 * Shows a completed order's details. The order comes either from a MyOrderDetailsEntity in the
 * "orderData" extra or, when that is absent, from OrderApi.getOrderDetail using "orderDataID" and
 * the stored token, with CompletedDetailCallback handling the result. showOrder fills the views
 * and branches on ordersType: 1 shows the car type and car head image, and 2 shows the logo, the
 * waybill button and the pickup, delivery and arrival rows. Clicks open the appraisal, receipt or
 * waybill screens, or start a new order for the same driver.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.CarsourceEntity;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;

import config.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import api.OrderApi;

/**
 * 已完成订单明细页面
 */
public class CompletedDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView orderIdView;
	private TextView startView;
	private TextView endView;
	private TextView goodsTypeView;
	private TextView goodsSizeView;
	private TextView backView;
	private TextView paywayView;
	private TextView driverNameView;
	private TextView driverPhoneView;
	private TextView descView;
	private TextView moneyView;
	/**
	 * companyView's label is changed only for ordersType 2 orders.
	 */
	private TextView companyView,tuoYunDanView;
	private TextView signTimeView;
	private TextView appraiseButton;
	private TextView receiptButton;
	private TextView giveOrderView,arriveDateView,takeGoodsView,sendGoodsView;//给他发单按钮,查看运输单
	private LinearLayout backGoodsLayout,sendGoodsLayout,carTypeLayout,arriveDateLayout;
	private TextView carTypeView;//车型,订车源使用
	private ImageView headImage;//头像
	Dialog loadingDialog;
	private Context context;
	private OrderApi api;
	/**
	 * Set in loadOrder when the intent carries the entity. The receipt, waybill and give-order
	 * clicks check it for null before using it.
	 */
	MyOrderDetailsEntity orderDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_completed_detail);
		context = this;
		api = new OrderApi();
		// api and context are set before loadOrder, which uses both. findViews must run before
		// bindClicks and loadOrder, because they use the views and loadingDialog that it creates.
		initTitle();
		findViews();
		bindClicks();
		loadOrder();
	}

	/**
	 * 初始化title栏
	 */
	private void initTitle() {
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		
		ImageView msgImage = (ImageView) findViewById(R.id.tv_title_msg);
		// The message icon in the shared title bar is hidden on this screen.
		msgImage.setVisibility(View.GONE);
		backButton.setOnClickListener(new CompletedDetailCloseListener(this));
		titleView.setText("已完成订单");
	}
	
	/**
	 *查找视图组件
	 */
	private void findViews(){
		orderIdView = (TextView) findViewById(R.id.tv_completed_detail_id);
		startView = (TextView) findViewById(R.id.tv_completed_detail_start);
		endView = (TextView) findViewById(R.id.tv_completed_detail_end);
		goodsTypeView = (TextView) findViewById(R.id.tv_completed_detail_type);
		goodsSizeView = (TextView) findViewById(R.id.tv_completed_detail_gg);
		backView = (TextView) findViewById(R.id.tv_completed_detail_back);
		paywayView = (TextView) findViewById(R.id.tv_completed_detail_payway);
		driverNameView = (TextView) findViewById(R.id.tv_completed_detail_name);
		driverPhoneView = (TextView) findViewById(R.id.tv_completed_detail_phone);
		descView = (TextView) findViewById(R.id.tv_completed_detail_desc);
		moneyView = (TextView) findViewById(R.id.tv_completed_detail_money);
		companyView = (TextView) findViewById(R.id.tv_driver_name);
		giveOrderView = (TextView) findViewById(R.id.tv_give_him_order);
		tuoYunDanView = (TextView) findViewById(R.id.tv_see_tyd);
		arriveDateView = (TextView) findViewById(R.id.tv_date_arrive);
		takeGoodsView = (TextView) findViewById(R.id.tv_underway_take_goods);
		sendGoodsView = (TextView) findViewById(R.id.tv_underway_send_goods);
		backGoodsLayout = (LinearLayout) findViewById(R.id.ly_back_goods);
		sendGoodsLayout = (LinearLayout) findViewById(R.id.ly_send_goods);
		arriveDateLayout = (LinearLayout) findViewById(R.id.layout_date_arrive);
		signTimeView = (TextView) findViewById(R.id.tv_completed_detail_sign_time);
		appraiseButton = (TextView) findViewById(R.id.tv_appraise_bnt);
		receiptButton = (TextView) findViewById(R.id.tv_look_receipt);
		headImage = (ImageView) findViewById(R.id.order_head_img);
		carTypeLayout = (LinearLayout) findViewById(R.id.car_type_layout);
		carTypeView = (TextView) findViewById(R.id.tv_completed_car_type);
		// The waybill click is attached here; the other three clicks are attached in bindClicks.
		// All four go to onClick.
		tuoYunDanView.setOnClickListener(this);
		
        loadingDialog = DialogUtils.createLoadingDialog(context);
        // The dialog is built here and shown in loadOrder only when the order must be fetched.
        // Touching outside it does not close it.
        loadingDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 *绑定点击事件监听器
	 */
	private void bindClicks(){
		appraiseButton.setOnClickListener(this);
		receiptButton.setOnClickListener(this);
		giveOrderView.setOnClickListener(this);
	}
	
	/**
	 * 显示订单明细
	 * 
	 * @param orderData
	 */
	void showOrder(MyOrderDetailsEntity orderData) {
		// When orderData is null, every view keeps its layout default.
		if (orderData != null) {
			orderIdView.setText(orderData.getOrderno());
			// Province, city and area are joined with no separator.
			startView.setText(orderData.getStarProvince() + orderData.getStarCity()
					+orderData.getStarArea());
			endView.setText(orderData.getEndProvince() + orderData.getEndCity()
					+ orderData.getEndArea());

			goodsTypeView.setText(orderData.getGoodsType());
			StringBuilder sb = new StringBuilder();
			// Weight and volume are appended only when present. For example, ton "5" and square
			// "12" give "5 吨12 方", and ton "5" with an empty square gives "5 吨".
			if(!TextUtils.isEmpty(orderData.getGoodsTon())){
				sb.append(orderData.getGoodsTon()).append(" 吨");
			}
			if(!TextUtils.isEmpty(orderData.getGoodsSquare())){
				sb.append(orderData.getGoodsSquare()).append(" 方");
			}
			goodsSizeView.setText(sb.toString());
            // Only receipt value 1 shows 是; every other value shows 否.
            if(orderData.getReceipt() == 1){
				backView.setText("是");
			}else{
				backView.setText("否");
			}
			int payway = orderData.getPayway();
			// Values 1 to 4 map to their own labels, and any other value shows the online payment
			// label.
			if(payway == 1){
				paywayView.setText("支付宝支付");
			}else if(payway == 2){
				paywayView.setText("微信支付");
			}else if(payway == 3){
				paywayView.setText("线下支付");
			}else if (payway == 4) {
				paywayView.setText("余额支付");
			}else {
				paywayView.setText("线上支付");
			}
			
			// ordersType 1 uses the car head image, and 2 uses the company logo, each at size "s".
			// Any other type leaves the head image and carTypeLayout unchanged.
			if(orderData.getOrdersType() == 1){
				carTypeLayout.setVisibility(View.VISIBLE);
				carTypeView.setText(orderData.getCarType());
				ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderData.getCarHeadImg(), "s"), 
						headImage, ImageOptions.CAR_HEAD);
				}else if(orderData.getOrdersType() == 2){
					carTypeLayout.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderData.getLogoImg(), "s"), 
							headImage, ImageOptions.LOGO);
				}
			driverNameView.setText(StringUtils.nullToEmpty(orderData.getDriverName()));
			driverPhoneView.setText(StringUtils.nullToEmpty(orderData.getDriverPhone()));
			descView.setText(StringUtils.nullToEmpty(orderData.getDescription()));
			// A positive amount is shown with 元; for example, 1500.0 shows as "1500.0元". A null,
			// zero or negative amount shows 无报价.
			Double money = orderData.getMoney();
			if (money != null && money > 0) {
				moneyView.setText(String.valueOf(money) + "元");
			} else {
				moneyView.setText("无报价");
			}
			Long signTime = orderData.getWriteTime();
			// writeTime is formatted by DateUtil as yyyy-MM-dd. When it is null, the label keeps
			// its layout text.
			if (signTime != null) {
				signTimeView.setText(DateUtil.format(signTime,"yyyy-MM-dd"));
			}
			// A null or 0 isCredit leaves the button's layout text; any other value marks it as
			// already appraised.
			if (orderData.getIsCredit() != null && orderData.getIsCredit() != 0) {
				appraiseButton.setText("已评价");
			}
			
			// These rows and the waybill button are shown only for ordersType 2.
			if(orderData.getOrdersType() == 2){
				tuoYunDanView.setVisibility(View.VISIBLE);
				backGoodsLayout.setVisibility(View.VISIBLE);
				sendGoodsLayout.setVisibility(View.VISIBLE);
				arriveDateLayout.setVisibility(View.VISIBLE);
			companyView.setText("公司：");
			// Only the string "1" shows 是, so null or any other value shows 否. The same rule
			// applies to the delivery row below.
			if("1".equals(orderData.getTakeGoods())){
				takeGoodsView.setText("是");
			}else{
				takeGoodsView.setText("否");
			}
			if("1".equals(orderData.getSengGoods())){
				sendGoodsView.setText("是");
			}else{
				sendGoodsView.setText("否");
			}
			arriveDateView.setText(StringUtils.nullToEmpty(orderData.getDaoDaShiJian()));}
		}
	}
	
	//根据订单请求获取订单详情
		private void loadOrder(){
			Intent intent = getIntent();
			if(intent != null){
				// A serialized order in the extra is shown at once and saved for the click
				// handlers.
				MyOrderDetailsEntity order = (MyOrderDetailsEntity) intent.getSerializableExtra("orderData");
				String orderId; 
				if(order != null){
					orderDetail = order;
					showOrder(order);
				}else{
					// Otherwise the order is fetched by id with the stored token, and the loading
					// dialog stays up while the request runs.
					orderId = intent.getStringExtra("orderDataID");
					String accessToken = (String) SpUtils.get(
							context, "login_token", "");	
					loadingDialog.show();
					// CompletedDetailCallback receives this activity and handles the response.
					api.getOrderDetail(accessToken, orderId, new CompletedDetailCallback(this));
				}	
			}
		}
	
		/**
		 * 我给TA发送订单
		 */
		private void giveOrderToDriver(){

			// Does nothing until orderDetail is set.
			if (orderDetail == null) {
			} else {
				Intent intent = new Intent();
				// 判断新建正车订单还是零担订单
				if(orderDetail.getOrdersType() == 1){
					CarsourceEntity carsource = new CarsourceEntity(
							orderDetail.getEndProvince(), orderDetail.getEndCity(),
							orderDetail.getEndArea(), orderDetail.getStarProvince(), orderDetail
									.getStarCity(), orderDetail.getStarArea(),
							orderDetail.getDriverId());
					carsource.setGoodsType(orderDetail.getGoodsType());
					carsource.setCarLong(orderDetail.getCarLong());
					carsource.setCarType(orderDetail.getCarType());
					intent.setClass(context, PublishZhengCheActivity.class);
					intent.putExtra("carsourceData", carsource);
				    startActivity(intent);
				}else{
					// Any type other than 1 opens PublishLingDanActivity with a SpecialLineEntity.
					// It is built with the same end-then-start argument order, and only the goods
					// type is copied on top.
					SpecialLineEntity specialLineEntity = new SpecialLineEntity(
							orderDetail.getEndProvince(), orderDetail.getEndCity(),
							orderDetail.getEndArea(), orderDetail.getStarProvince(), orderDetail
									.getStarCity(), orderDetail.getStarArea(),
							orderDetail.getDriverId());
					specialLineEntity.setGoodsType(orderDetail.getGoodsType());
					intent.setClass(context, PublishLingDanActivity.class);
					intent.putExtra("specialLineData",specialLineEntity);
					startActivity(intent);
				}
			}
		}
		
		/**
		 *已完成订单明细按钮监听器
		 */
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.tv_appraise_bnt:
				// Passes orderDetail with flag 2 to OrderAppraiseActivity, even if orderDetail is
				// still null.
				intent = new Intent(context, OrderAppraiseActivity.class);
				intent.putExtra("orderData", orderDetail);
				intent.putExtra("flag",2);
				startActivity(intent);
				break;
			case R.id.tv_look_receipt:
				if(orderDetail != null){
					intent = new Intent(context,CheckReceiptActivity.class);
					// CheckReceiptActivity shows a toast instead of an image when this photo path
					// is empty.
					intent.putExtra("write_photo_url", orderDetail.getWritePhoto());
					startActivity(intent);
				}
				break;
			case R.id.tv_see_tyd:
				if(orderDetail != null){
					intent = new Intent(context,LookTuoYunDanActivity.class);
					// Passes the waybill path under "tuoyundan_url". The button is only visible
					// for ordersType 2 orders.
					intent.putExtra("tuoyundan_url", orderDetail.getTuoYunDan());
					startActivity(intent);
				}
				break;
			case R.id.tv_give_him_order:
				giveOrderToDriver();
				break;
			}
		}	
		
	}
