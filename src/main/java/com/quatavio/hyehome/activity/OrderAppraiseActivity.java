/*
 * Shows one order, passed in as a serialized extra, and lets the user rate it once. onCreate sets
 * up the title bar, reads the intent, binds the views, fills them from the order and then starts
 * two requests for driver and rating info, so the order must be read and the views found before
 * fillOrderData runs. The isAppraised flag comes from the order's credit field and decides whether
 * the submit button sends a rating or only shows a toast. A sent rating ends in onAppraiseSuccess.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import api.OrderApi;
import api.UserApi;
import config.ImageOptions;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.AppraiseEntity;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

/**
 * 订单评价
 */
public class OrderAppraiseActivity extends BaseActivity implements View.OnClickListener {
	RatingBar appraiseRatingBar;
	RatingBar orderRatingBar;
	
	private TextView orderIdText;
	private TextView companyText;
	TextView countText;
	TextView fenText;
	TextView selectAppraiseText;
	TextView submitText;
	
	private ImageView headImage;
	
	int openedFrom = 1;
	/**
	 * Starts as true, so when no order arrives fillOrderData never clears it and a tap on submit
	 * only shows the already-rated toast.
	 */
	boolean isAppraised = true; // 是否已评价
	
	private UserApi userApi;
	private OrderApi orderApi;
	
	private MyOrderDetailsEntity orderData;
	AppraiseEntity appraise;
	
	Dialog loadingDialog;
	
	private void initTitleBar() {
		ImageButton backButton = (ImageButton)findViewById(R.id.ib_title_back);
		TextView titleText = (TextView)findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView)findViewById(R.id.tv_title_msg);
		
		msgView.setVisibility(View.GONE);
		backButton.setOnClickListener(new OrderAppraiseBackClickListener(this));
		titleText.setText("订单评价");
	}
	
	private void readIntent() {
		Intent intent = this.getIntent();
		orderData = (MyOrderDetailsEntity)intent.getSerializableExtra("orderData");
		// Falls back to 1 when the caller gave no "flag" extra.
		openedFrom = intent.getIntExtra("flag", 1);
	}
	
	private void initViews() {
		appraiseRatingBar = (RatingBar)findViewById(R.id.rbar_appraise);
		orderRatingBar = (RatingBar)findViewById(R.id.rbar_appraise_order);
		
		orderIdText = (TextView)findViewById(R.id.tv_order_id);		
		companyText = (TextView)findViewById(R.id.tv_appraise_company);
		countText = (TextView)findViewById(R.id.tv_appraise_count);
		fenText = (TextView)findViewById(R.id.tv_appraise_fen);
		
		selectAppraiseText = (TextView)findViewById(R.id.tv_select_appraise);
		submitText = (TextView)findViewById(R.id.tv_submit_appraise);
		
		headImage = (ImageView)findViewById(R.id.iv_appraise_head);
		submitText.setOnClickListener(this);
		loadingDialog = DialogUtils.createLoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);
	}
	
	private void fillOrderData() {
		if (orderData != null) {			
			orderIdText.setText(StringUtils.nullToEmpty(orderData.getOrderno()));
			companyText.setText(StringUtils.nullToEmpty(orderData.getDriverName()));
			// A null or zero credit value counts as not yet rated; any other value turns the order
			// rating bar into a read-only indicator and relabels the button.
			if (orderData.getIsCredit() == null || orderData.getIsCredit() == 0) {
				selectAppraiseText.setText("请选择评价:");
				isAppraised = false;
			} else {
				isAppraised = true;
				selectAppraiseText.setText("本单评价分数 :");
				orderRatingBar.setIsIndicator(true);
				submitText.setText("已评价");
			}
			// 显示达人头像
			if (orderData.getOrdersType() == 1) {
				ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderData.getCarHeadImg(), "s"),
						headImage, ImageOptions.CAR_HEAD);				
			} else if (orderData.getOrdersType() == 2) {
				ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderData.getLogoImg(), "s"),
						headImage, ImageOptions.LOGO);
			}
		}
	}
	
	// 加载司机信息
	private void loadDriverInfo() {
		if (orderData != null) {
			userApi.getDriverInfo(orderData.getDriverId(), new AppraiseInfoCallback(this));
		}
	}
	
	// 加载评价信息
	private void loadAppraiseInfo() {
		if (orderData != null) {
			orderApi.getCreditOrders(orderData.getDriverId(), orderData.getId(), new AppraiseStateCallback(this));
		}
	}
	
	// 提交评价
	private void submitAppraise() {
		if (orderData != null) {
			// The cast truncates the star value, so 3.5 stars are sent as 3.
			int rating = (int)orderRatingBar.getRating();
			// An empty string is sent when no login token is stored.
			String token =(String)SpUtils.get(context, "login_token","");
			// The dialog is shown before the request starts; initViews made it ignore touches
			// outside it.
			loadingDialog.show();
			
			userApi.appraiseOrder(token, orderData.getDriverId(), orderData.getId(), 
					rating, null, new SubmitAppraiseCallback(this));
		}
	}
	
	// 评价成功
	final void onAppraiseSuccess() {
		// Broadcasts the "updateUnderway" action so receivers listening for it can refresh, then
		// closes this screen. Being package-private, it can be called by other classes in this
		// package.
		Intent intent = new Intent("updateUnderway");
		sendBroadcast(intent);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_submit_appraise:
				if (isAppraised) {
					showToast("订单已评价");
				} else {
					// 评价
					submitAppraise();
				}
				break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_appraise);
		
		// Both API objects must exist before loadDriverInfo and loadAppraiseInfo run at the end of
		// this method.
		userApi = new UserApi();
		orderApi = new OrderApi();
		initTitleBar();
		readIntent();
		initViews();
		fillOrderData();
		loadDriverInfo();
		loadAppraiseInfo();
	}
}
