/*
 * Shows a canceled order passed as the serializable "orderData" extra and lets the user republish
 * or delete it. onCreate sets the layout, its own context and an OrderApi, then calls
 * initTitleBar, initViews and fillData in that order. fillData writes into the views that
 * initViews looked up, so it must come last. Both actions read the login token, show the loading
 * dialog and call OrderApi with a callback holding this activity. They act on the order field that
 * fillData filled, so nothing is sent when no order was passed.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import api.OrderApi;

import config.ImageOptions;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

public class CanceledDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView idText;
	private TextView startText;
	private TextView endText;
	private TextView republishText;//重新发布
	private TextView deleteText;//删除
	private TextView typeText;
	private TextView carTypeText;
	private TextView goodsText;
	private TextView backText;
	private TextView driverText;
	private TextView phoneText;
	private TextView otherText;
	private TextView moneyText;
	private TextView driverNameText;
	private TextView arriveDateText;//签收到达日期
	private LinearLayout arriveDateLayout;//签收到达日期
	private LinearLayout backGoodsLayout;//是否回单
	private LinearLayout sendGoodsLayout;//是否送货
	private LinearLayout carTypeLayout;
	private TextView takeGoodsText;
	private TextView sendGoodsText;
	private ImageView headImage;

	/**
	 * Null until fillData runs, and it stays null if the intent carries no "orderData" extra.
	 */
	private MyOrderEntity order;

	//加载对话框
	Dialog loadingDialog;

	private void initViews() {
		idText = (TextView) findViewById(R.id.tv_canceled_detail_id);
		startText = (TextView) findViewById(R.id.tv_canceled_detail_start);
		endText = (TextView) findViewById(R.id.tv_canceled_detail_end);
		republishText = (TextView) findViewById(R.id.tv_republish_order);
		deleteText = (TextView) findViewById(R.id.tv_delete_order);
		typeText = (TextView) findViewById(R.id.tv_toconfirmed_detail_type);
		goodsText = (TextView) findViewById(R.id.tv_toconfirmed_detail_gg);
		backText = (TextView) findViewById(R.id.tv_toconfirmed_detail_back);
		driverText = (TextView) findViewById(R.id.tv_toconfirmed_detail_driver);
		phoneText = (TextView) findViewById(R.id.tv_toconfirmed_detail_phone);
		otherText = (TextView) findViewById(R.id.tv_toconfirmed_detail_other);
		moneyText = (TextView) findViewById(R.id.tv_toconfirmed_detail_money);
		driverNameText = (TextView) findViewById(R.id.tv_driver_name);
		arriveDateText = (TextView) findViewById(R.id.tv_date_arrive);
		takeGoodsText = (TextView) findViewById(R.id.tv_underway_take_goods);
		sendGoodsText = (TextView) findViewById(R.id.tv_underway_send_goods);
		backGoodsLayout = (LinearLayout) findViewById(R.id.ly_back_goods);
		sendGoodsLayout = (LinearLayout) findViewById(R.id.ly_send_goods);
		arriveDateLayout = (LinearLayout) findViewById(R.id.layout_date_arrive);
		headImage = (ImageView) findViewById(R.id.order_head_img);
		carTypeLayout=(LinearLayout)findViewById(R.id.car_type_layout);
		carTypeText=(TextView)findViewById(R.id.tv_cancle_car_type);

		republishText.setOnClickListener(this);
		deleteText.setOnClickListener(this);

		// context is set in onCreate before initViews runs. Without that, the dialog would get a
		// null context.
		loadingDialog = DialogUtils.createLoadingDialog(context);
		// The dialog cannot be closed by tapping outside it while a request runs.
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 填充数据
	 */
	private void fillData() {
		Intent intent = getIntent();
		if (intent != null) {
			//取出订单对象
			order = (MyOrderEntity) intent.getSerializableExtra("orderData");

			if (order != null) {

				idText.setText(order.getOrderno());
				// The parts are joined with no separator. Java string concatenation prints a null
				// part as "null".
				startText.setText(order.getStarProvince()+ order.getStarCity()+ order.getStarArea());
				endText.setText(order.getEndProvince()+ order.getEndCity()+ order.getEndArea());
				typeText.setText(order.getGoodsType());

				//规格
				StringBuilder spec = new StringBuilder();
				// The parts are joined without a separator: ton "10" and square "5" give "10 吨5
				// 方". With neither part, nullToEmpty receives an empty string.
				if (!TextUtils.isEmpty(order.getGoodsTon())) {
					spec.append(order.getGoodsTon()).append(" 吨");
				}
				if (!TextUtils.isEmpty(order.getGoodsSquare())) {
					spec.append(order.getGoodsSquare()).append(" 方");
				}
				goodsText.setText(StringUtils.nullToEmpty(spec.toString()));

				// Only 1 shows 是; any other value shows 否.
				if (order.getReceipt() == 1) {
					backText.setText("是");
				} else {
					backText.setText("否");
				}
				// Type 1 shows the car type and the car head image with CAR_HEAD options. Type 2
				// hides the car type row and loads the logo with LOGO options. Any other type
				// leaves the row and the image as the layout defines them.
				if (order.getOrdersType() == 1) {
					carTypeLayout.setVisibility(View.VISIBLE);
					carTypeText.setText(order.getCarType());
					ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(order.getCarHeadImg(), "s"), headImage, ImageOptions.CAR_HEAD);
				} else if(order.getOrdersType() == 2) {
					carTypeLayout.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(order.getLogoImg(), "s"), headImage, ImageOptions.LOGO);
				}

				driverText.setText(StringUtils.nullToEmpty(order.getDriverName()));
				phoneText.setText(StringUtils.nullToEmpty(order.getDriverPhone()));
				otherText.setText(StringUtils.nullToEmpty(order.getDescription()));
				// The money is a boxed Double, so null is possible and shows 无报价. A value of 150.0
				// becomes "150.0元" through String.valueOf.
				Double orderMoney = order.getMoney();
				if (orderMoney != null) {
					moneyText.setText(String.valueOf(orderMoney)+ "元");
				} else {
					moneyText.setText("无报价");
				}

				// Only type 2 reveals the pickup, delivery and arrival-date rows and relabels the
				// driver field as the company. For other types those rows keep their layout
				// visibility.
				if (order.getOrdersType() == 2) {
					backGoodsLayout.setVisibility(View.VISIBLE);
					sendGoodsLayout.setVisibility(View.VISIBLE);
					arriveDateLayout.setVisibility(View.VISIBLE);

					driverNameText.setText("公司：");
					// The string "1" means yes. Comparing from the constant side makes a null
					// value show 否 instead of throwing.
					if ("1".equals(order.getTakeGoods())) {
						takeGoodsText.setText("是");
					} else {
						takeGoodsText.setText("否");
					}
					if ("1".equals(order.getSengGoods())) {
						sendGoodsText.setText("是");
					} else {
						sendGoodsText.setText("否");
					}

					arriveDateText.setText(StringUtils.nullToEmpty(order.getDaoDaShiJian()));
				}
			}
		}
	}

	/**
	 * 标题栏
	 */
	private void initTitleBar() {
		ImageButton goBackButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleContent = (TextView) findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);//该按钮隐藏不可见

		msgView.setVisibility(View.GONE);
		goBackButton.setOnClickListener(new CanceledDetailCloseListener(this));
		titleContent.setText("已取消订单");
	}

	private OrderApi orderService;

	/**
	 * This private field hides BaseActivity's protected context. It is set in onCreate, and the
	 * SpUtils reads and the dialog creation use it.
	 */
	private Context context;
	private void republishOrder() {
		if (order != null) {
			// The token is read from SpUtils under "login_token" at click time, not cached.
			String loginToken = (String) SpUtils.get(context, "login_token", "");
			// The dialog is shown before the request goes out, and the callback receives this
			// activity.
			loadingDialog.show();
			// The order is identified to the server only by its id.
			orderService.restoreOrderState(loginToken, order.getId(), new CanceledDetailRepublishCallback(this));
		}
	}

	private void deleteOrder() {
		if (order != null) {
			String loginToken = (String) SpUtils.get(context, "login_token", "");
			loadingDialog.show();
			//使用订单id删除订单，状态为-1
			orderService.changeOrderState(loginToken,-1, order.getId(), new DeleteOrderCallback(this));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_republish_order:
				republishOrder();
				break;
			case R.id.tv_delete_order:
				deleteOrder();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_canceled_detail);
		context = this;
		// Must be set before any click can reach republishOrder or deleteOrder.
		orderService = new OrderApi();

		initTitleBar();
		initViews();
		fillData();
	}

}
