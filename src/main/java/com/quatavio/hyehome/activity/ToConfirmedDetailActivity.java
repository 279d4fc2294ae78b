/*
 * Shows one pending order and lets the user pay for it, send it back for a new quote, or close it.
 * The order comes serialized in the launching intent or, failing that, is fetched by id through
 * OrderApi. The callbacks and listeners each receive this activity and can reach it through the
 * package-visible methods such as bindOrder, startPayThread, confirmWeiXinPay, requestPayment,
 * cancelResend, closeOrder and finishAndNotify. Payment runs from the pay button to the pay-way
 * dialog, then to payByType and a PayOrderCallback. Each completed action ends in finishAndNotify,
 * and a WeChat result also arrives through PayResultReceiver.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.OrderApi;
import config.ImageOptions;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;
import com.quatavio.hyehome.model.bean.PayWeiXinEntity;
import com.quatavio.hyehome.model.bean.User;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 待确认订单详情
 * 如果从推送进入且订单处于报价状态，会弹出报价弹窗
 */
public class ToConfirmedDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the "keyPush" extra in loadOrder before bindOrder runs, so the quote-dialog check
	 * in bindOrder sees the right value.
	 */
	private boolean fromPush = false;
	
	private TextView orderNoView;
	private TextView startAddressView;
	private TextView endAddressView;
	private TextView goodsTypeView;
	private TextView goodsSpecView;
	private TextView carTypeView;
	private TextView receiptView;
	private TextView driverNameView;
	private TextView driverPhoneView;
	private TextView descriptionView;
	private TextView moneyView;
	private TextView confirmPayButton;
	private TextView resetOrderButton;
	private TextView closeOrderButton;
	private ImageView carHeadImageView;
	Context context;
	/**
	 * Shown before each network request in this class; it is created in initViews, so initViews
	 * must run before any request.
	 */
	Dialog loadingDialog;
	private OrderApi orderService;
	private IWXAPI wxPayApi;
	AlertDialog payWayDialog;
	String payNo = null;
	/**
	 * Holds a reference to this activity; onDestroy clears its pending messages.
	 */
	Handler handler = new ConfirmedDetailPayHandler(this);
	private PayResultReceiver payResultReceiver;
	/**
	 * Stays null until loadOrder finds it in the intent or OrderDetailsCallback supplies it. Most
	 * actions check it before use.
	 */
	MyOrderDetailsEntity order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_confirmed_detail);
		context = this;
		orderService = new OrderApi();
		// Created and registered here, once, so that launchWeiXinPay can send requests at any
		// later point.
		wxPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxPayApi.registerApp("YOUR_WECHAT_APP_ID");
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		payResultReceiver = new PayResultReceiver();
		// Only this app may send actionWeiXinPay: not exported from API 33, the app's own
		// signature permission before it (see WalletRechargeActivity).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(payResultReceiver, new IntentFilter("actionWeiXinPay"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(payResultReceiver, new IntentFilter("actionWeiXinPay"),
					getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		// initViews must run before loadOrder, because bindOrder writes into the views and the
		// fetch path shows loadingDialog.
		initTitleBar();
		initViews();
		loadOrder();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued messages so that nothing posted earlier runs against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(payResultReceiver);
	}
	private void initViews() {
		orderNoView = (TextView) findViewById(R.id.tv_toconfirmed_detail_id);
		startAddressView = (TextView) findViewById(R.id.tv_toconfirmed_detail_start);
		endAddressView = (TextView) findViewById(R.id.tv_toconfirmed_detail_end);
		goodsTypeView = (TextView) findViewById(R.id.tv_toconfirmed_detail_type);
		goodsSpecView = (TextView) findViewById(R.id.tv_toconfirmed_detail_gg);
		receiptView = (TextView) findViewById(R.id.tv_toconfirmed_detail_back);
		driverNameView = (TextView) findViewById(R.id.tv_toconfirmed_detail_driver);
		driverPhoneView = (TextView) findViewById(R.id.tv_toconfirmed_detail_phone);
		descriptionView = (TextView) findViewById(R.id.tv_toconfirmed_detail_other);
		moneyView = (TextView) findViewById(R.id.tv_toconfirmed_detail_money);
		confirmPayButton = (TextView) findViewById(R.id.tv_confirmed_pay);
		resetOrderButton = (TextView) findViewById(R.id.tv_reset_order);
		closeOrderButton = (TextView) findViewById(R.id.tv_close_order);
		carHeadImageView = (ImageView) findViewById(R.id.order_head_img);
		carTypeView = (TextView) findViewById(R.id.tv_toconfirmed_car_type);
		confirmPayButton.setOnClickListener(this);
		resetOrderButton.setOnClickListener(this);
		closeOrderButton.setOnClickListener(this);
		// Taps outside the loading dialog do not dismiss it, which keeps the screen blocked while
		// a request is in flight.
		loadingDialog = DialogUtils.createLoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The pay-way dialog is built once and reused. Every option in it routes back to onClick
		// through this listener.
		View payWayView = this.getLayoutInflater().inflate(R.layout.layout_dialog_payway, null);
		RelativeLayout alipayLayout = (RelativeLayout) payWayView.findViewById(R.id.layout_pay_alipay);
		RelativeLayout balanceLayout = (RelativeLayout) payWayView.findViewById(R.id.layout_pay_balance);
		RelativeLayout offlineLayout = (RelativeLayout) payWayView.findViewById(R.id.layout_pay_offline);
		RelativeLayout wechatLayout = (RelativeLayout) payWayView.findViewById(R.id.layout_pay_wuchat);
		RelativeLayout upLayout = (RelativeLayout) payWayView.findViewById(R.id.layout_pay_up);
		payWayDialog = new AlertDialog.Builder(context).setView(payWayView).create();
		alipayLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		offlineLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		upLayout.setOnClickListener(this);
	}
	/**
	 * Does nothing when no order is loaded. The login token defaults to "" if none is stored. The
	 * payType is passed into PayOrderCallback so the response can be handled per method.
	 */
	private void payByType(int payType) {
		if (order != null) {
			String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
			loadingDialog.show();
			orderService.payOrder(sessionLoginId, order.getId(), payType, new PayOrderCallback(this, payType));
		}
	}
	/**
	 * Spec example: ton "5" with square "3" gives "5 吨3 方", with no separator; ton "5" with an
	 * empty square gives "5 吨". Receipt 1 shows 是 and any other value shows 否. A null or zero
	 * money shows 无报价, while 120.5 shows "120.5元".
	 */
	void bindOrder(MyOrderDetailsEntity order) {
		orderNoView.setText(order.getOrderno());
		startAddressView.setText(order.getStarProvince() + order.getStarCity() + order.getStarArea());
		endAddressView.setText(order.getEndProvince() + order.getEndCity() + order.getEndArea());
		goodsTypeView.setText(order.getGoodsType());
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(order.getGoodsTon())) {
			sb.append(order.getGoodsTon()).append(" 吨");
		}
		if (!TextUtils.isEmpty(order.getGoodsSquare())) {
			sb.append(order.getGoodsSquare()).append(" 方");
		}
		goodsSpecView.setText(StringUtils.nullToEmpty(sb.toString()));
		carTypeView.setText(StringUtils.nullToEmpty(order.getCarType()));
		if (order.getReceipt() == 1) {
			receiptView.setText("是");
		} else {
			receiptView.setText("否");
		}
		ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(order.getCarHeadImg(), "s"),
				carHeadImageView, ImageOptions.ORDER_HEAD);
		driverNameView.setText(StringUtils.nullToEmpty(order.getDriverName()));
		driverPhoneView.setText(StringUtils.nullToEmpty(order.getDriverPhone()));
		descriptionView.setText(StringUtils.nullToEmpty(order.getDescription()));
		Double money = order.getMoney();
		if (money == null || money == 0) {
			moneyView.setText("无报价");
		} else {
			moneyView.setText(String.valueOf(money) + "元");
		}
		// The quote dialog appears only when the order was opened from a push and its state is 2.
		// Each button's listener gets the dialog so it can dismiss it.
		if (fromPush && order.getOrdersState() == 2) {
			View quoteView = this.getLayoutInflater().inflate(R.layout.layout_dialog_quote, null);
			TextView quoteOrderNoView = (TextView) quoteView.findViewById(R.id.tv_quote_id);
			TextView quoteFromView = (TextView) quoteView.findViewById(R.id.tv_quote_start);
			TextView quoteToView = (TextView) quoteView.findViewById(R.id.tv_quote_end);
			TextView quoteMoneyView = (TextView) quoteView.findViewById(R.id.tv_quote_price);
			final Button quoteYesButton = (Button) quoteView.findViewById(R.id.btn_quote_agree);
			final Button quoteNoButton = (Button) quoteView.findViewById(R.id.btn_quote_no);
			quoteOrderNoView.setText(order.getOrderno());
			quoteFromView.setText(order.getStarProvince() + order.getStarCity());
			quoteToView.setText(order.getEndProvince() + order.getEndCity());
			quoteMoneyView.setText(order.getMoney() + "元");
			final AlertDialog repliedDialog = new AlertDialog.Builder(context).setView(quoteView).create();
			quoteYesButton.setOnClickListener(new PayMoneyCheckClickListener(this, repliedDialog));
			quoteNoButton.setOnClickListener(new DismissAndCancelResendClickListener(this, repliedDialog));
			repliedDialog.show();
		}
	}

	/**
	 * Starts a fresh thread for each call, so the Alipay task never runs on the UI thread.
	 */
	void startPayThread(final String payNo, final double money) {
		new Thread(new ConfirmedDetailAlipayTask(this, payNo, money)).start();
	}

	/**
	 * Sets the order to state 3 before anything else. The payNo and the WeChat order travel on
	 * through WeixinPayEntityCallback. Unlike payByType, this method assumes order is non-null.
	 */
	void confirmWeiXinPay(String payNo, PayWeiXinEntity weixinOrder) {
		String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
		orderService.changeOrderState(sessionLoginId, 3, order.getId(), new WeixinPayEntityCallback(this, payNo, weixinOrder));
	}

	/**
	 * A serialized order in "orderData" is bound at once with no network call. Otherwise the order
	 * is fetched by the "orderDataID" extra, and OrderDetailsCallback takes over. With a null
	 * intent nothing loads.
	 */
	private void loadOrder() {
		Intent intent = getIntent();
		if (intent != null) {
			fromPush = intent.getBooleanExtra("keyPush", false);
			order = (MyOrderDetailsEntity) intent.getSerializableExtra("orderData");
			if (order != null) {
				bindOrder(order);
			} else {
				String orderDataID = intent.getStringExtra("orderDataID");
				String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
				loadingDialog.show();
				orderService.getOrderDetail(sessionLoginId, orderDataID, new OrderDetailsCallback(this));
			}
		}
	}
	
	/**
	 * Performs the same state-3 change as confirmWeiXinPay, but carries only the payNo through
	 * PayNoCallback.
	 */
	final void requestPayment(final String payNo) {
		String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
		orderService.changeOrderState(sessionLoginId, 3, order.getId(), new PayNoCallback(this, payNo));
	}

	/**
	 * Refuses while there is no quote, meaning money is null or 0, and also in states 1 and 9 even
	 * if money is set. For example, state 9 with money 200 still shows the toast and sends no
	 * request.
	 */
	final void cancelResend() {
		if (order != null) {
			if (order.getMoney() == null || order.getMoney() == 0 
				|| order.getOrdersState() == 1 || order.getOrdersState() == 9) {
				showToast("还没有司机报价");
				return;
			}
			String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
			loadingDialog.show();
			orderService.restoreOrderState(sessionLoginId, order.getId(), new CancelResendCallback(this));
		}
	}

	/**
	 * Requests a state change to 0, with CloseOrderCallback handling the response.
	 */
	final void closeOrder() {
		if (order != null) {
			String sessionLoginId = (String) SpUtils.get(context, "login_token", "");
			loadingDialog.show();
			orderService.changeOrderState(sessionLoginId, 0, order.getId(), new CloseOrderCallback(this));
		}
	}
	
	private void initTitleBar() {
		ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		((ImageView) findViewById(R.id.tv_title_msg)).setVisibility(View.GONE);
		backBtn.setOnClickListener(new FinishClickListener(this));
		titleView.setText("待确认订单");
	}

	/**
	 * Sends the "updateToConfirmed" broadcast before finishing, so it goes out while the activity
	 * still exists.
	 */
	final void finishAndNotify() {
		Intent intent = new Intent("updateToConfirmed");
		sendBroadcast(intent);
		finish();
	}
	
	/**
	 * Copies the prepay fields returned for this order into the PayReq unchanged; only extData is
	 * fixed here.
	 */
	protected void launchWeiXinPay(PayWeiXinEntity pay) {
		PayReq request = new PayReq();  
        request.appId = pay.getAppid();  
        request.partnerId = pay.getPartnerid();  
        request.prepayId = pay.getPrepayid();  
        request.nonceStr = pay.getNoncestr();  
        request.timeStamp = pay.getTimestamp();  
        request.packageValue = pay.getPackageValue();  
        request.sign = pay.getSign();  
        request.extData = "app data";
        wxPayApi.sendReq(request);
	}
	
	/**
	 * Only a "pay_result" of success finishes the screen. With fail or cancel the screen stays
	 * open, and any other value leaves msg empty.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String msg = "";
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				finishAndNotify();
			} else if (payResult.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (payResult.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
			}
			showToast(msg);
		}
	}
	
	/**
	 * Pay types by option: Alipay is 1, WeChat is 2, layout_pay_up is 5, offline is 3, balance is
	 * 4.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirmed_pay:
			// The pay-way dialog opens only for a quoted order, meaning nonzero money, in state 2
			// or 3. Any other state gets the same no-quote toast.
			if (order != null) {
				if (order.getMoney() == null || order.getMoney() == 0) {
					showToast("还没有司机报价");
					return;
				}
				if (order.getOrdersState() == 2 || order.getOrdersState() == 3) {
					payWayDialog.show();
				} else {
					showToast("还没有司机报价");
				}
			}
			break;
		case R.id.tv_reset_order:
			new AlertDialog.Builder(context).setMessage("确定取消订单吗？")
				.setPositiveButton("确定", new CancelResendDialogListener(this))
				.setNegativeButton("取消", null).create().show();
			break;
		case R.id.tv_close_order:
			new AlertDialog.Builder(context).setMessage("确定关闭订单吗？")
				.setPositiveButton("确定", new CloseOrderDialogListener(this))
				.setNegativeButton("取消", null).create().show();
			break;
		case R.id.layout_pay_alipay:
			payWayDialog.dismiss();
			payByType(1);
			break;
		case R.id.layout_pay_wuchat:
			payWayDialog.dismiss();
			payByType(2);
			break;
		case R.id.layout_pay_up:
			payWayDialog.dismiss();
			payByType(5);
			break;
		case R.id.layout_pay_offline:
			payWayDialog.dismiss();
			payByType(3);
			break;
		case R.id.layout_pay_balance:
			// Balance payment first checks the cached login user's balance. For example, money 150
			// against a balance of 100 shows 余额不足. The dialog stays open in that case, so another
			// method can still be picked.
			User user = HyehomeApplication.getInstance().getLoginUser();
			if (user == null) {
				showToast("获取余额失败");
				return;
			}
			if (order.getMoney() > user.getBalance()) {
				showToast("余额不足，请充值");
				return;
			}
			payWayDialog.dismiss();
			payByType(4);
			break;
		}
	}
	
	/**
	 * Finishes on any "actionWeiXinPay" broadcast without reading its extras. This means the
	 * payment outcome itself is not checked here.
	 */
	class PayResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("actionWeiXinPay".equals(intent.getAction())) {
				finishAndNotify();
			}
		}
	}
	
}
