/*
 * Shows one order that is waiting for confirmation and runs the actions its state allows. onCreate
 * registers the payment broadcast receiver, builds the title bar, views and pay-way dialog, and
 * then loads the order. The order comes either from a serialized intent extra or from an OrderApi
 * fetch whose callback receives this activity. The order state (1 or 9, 2, 3) picks the labels of
 * the two action buttons and what tapping them does, while orderDetails is the shared state every
 * action reads. Payment starts from payOrder, and a success reported by the receiver or
 * onActivityResult ends in finishWithUpdate.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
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
import com.quatavio.hyehome.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 待确认详情
 * 
 */
public class ToConfirmedLDDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Filled once in initViews; showOrder writes to them, so initViews must run before any order
	 * is shown.
	 */
	private TextView orderNoText, startAddressText, endAddressText,
			goodsTypeText, goodsSpecText, backText, driverNameText,
			driverPhoneText, otherInfoText, freightText, totalPriceText,
			takeGoodsTipsText, viewWaybillText, arriveDateText;
	private TextView leftActionText, rightActionText;
	private ImageView goodsImage;
	private TextView takeGoodsText, sendGoodsText;

	/**
	 * Shown before every OrderApi request in this class.
	 */
	Dialog loadingDialog;
	private AlertDialog payDialog;
	/**
	 * Null until an order is available; the left, right, waybill and pay handlers do nothing while
	 * it is null.
	 */
	MyOrderDetailsEntity orderDetails;
	private WeixinPayReceiver weixinPayReceiver;
	private OrderApi orderApi;
	/**
	 * Gates the quote dialog in showOrder; loadOrderFromIntent clears it each time the intent is
	 * read.
	 */
	private boolean quoteEnabled = false;
	/**
	 * Holds the activity itself; it is assigned first in onCreate because the dialogs built in
	 * initViews need it.
	 */
	Context context;

	private void initViews() {

		orderNoText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_id));
		startAddressText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_start));
		endAddressText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_end));
		goodsTypeText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_type));
		goodsSpecText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_gg));
		backText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_back));
		driverNameText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_driver));
		driverPhoneText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_phone));
		otherInfoText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_other));
		freightText = ((TextView) findViewById(R.id.tv_toconfirmed_detail_money));
		totalPriceText = ((TextView) findViewById(R.id.tv_ld_total_price));

		leftActionText = ((TextView) findViewById(R.id.tv_to_confirmed_left));
		rightActionText = ((TextView) findViewById(R.id.tv_to_confirmed_right));
		takeGoodsTipsText = ((TextView) findViewById(R.id.tv_take_goods_tips));
		viewWaybillText = (TextView) findViewById(R.id.tv_see_tyd);
		arriveDateText = (TextView) findViewById(R.id.tv_date_arrive);
		goodsImage = (ImageView) findViewById(R.id.order_head_img);
		takeGoodsText = (TextView) findViewById(R.id.tv_underway_take_goods);
		sendGoodsText = (TextView) findViewById(R.id.tv_underway_send_goods);
		leftActionText.setOnClickListener(this);
		rightActionText.setOnClickListener(this);
		viewWaybillText.setOnClickListener(this);

		// Touches outside the dialog do not close it, so it stays up for the whole request.
		loadingDialog = DialogUtils.createLoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);

		// The pay-way dialog is inflated once; its five rows send clicks to onClick, which maps
		// each row to a payType code.
		View dialogView = getLayoutInflater().inflate(
				R.layout.layout_dialog_payway, null);
		RelativeLayout alipayLayout = (RelativeLayout) dialogView
				.findViewById(R.id.layout_pay_alipay);
		RelativeLayout balanceLayout = (RelativeLayout) dialogView
				.findViewById(R.id.layout_pay_balance);
		RelativeLayout offlineLayout = (RelativeLayout) dialogView
				.findViewById(R.id.layout_pay_offline);
		RelativeLayout wechatLayout = (RelativeLayout) dialogView
				.findViewById(R.id.layout_pay_wuchat);
		RelativeLayout upLayout = (RelativeLayout) dialogView
				.findViewById(R.id.layout_pay_up);
		payDialog = new AlertDialog.Builder(context).setView(dialogView)
				.create();
		alipayLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		offlineLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		upLayout.setOnClickListener(this);
	}

	/**
	 * Reads the token stored under "login_token" (default "") and passes the payType on to
	 * LDPayOrderCallback so the reply can be handled per payment way.
	 */
	private void payOrder(int payType) {
		if (orderDetails != null) {
			String token = (String) SpUtils.get(context,
					"login_token", "");
			loadingDialog.show();
			orderApi.payOrder(token, orderDetails.getId(), payType,
					new LDPayOrderCallback(this, payType));
		}
	}

	/**
	 * Fills every view from the entity, then lets the order state set the button labels and tips;
	 * in state 2 with quoteEnabled it also pops up a quote dialog.
	 */
	void showOrder(MyOrderDetailsEntity orderDetailsEntity) {
		orderNoText.setText(orderDetailsEntity.getOrderno());
		// Parts are joined with no separator, so province, city and area read as one string.
		startAddressText.setText(orderDetailsEntity.getStarProvince()
				+ orderDetailsEntity.getStarCity()
				+ orderDetailsEntity.getStarArea());
		endAddressText.setText(orderDetailsEntity.getEndProvince()
				+ orderDetailsEntity.getEndCity()
				+ orderDetailsEntity.getEndArea());
		goodsTypeText.setText(orderDetailsEntity.getGoodsType());

		// Only the exact string "1" counts as yes; null or any other value shows the no label and
		// the drop-off tip. Calling equals on the literal keeps a null value from throwing.
		if ("1".equals(orderDetailsEntity.getTakeGoods())) {
			takeGoodsText.setText("是");
			takeGoodsTipsText.setText("请等待物流公司上门提货，然后确定实际运费");
		} else {
			takeGoodsText.setText("否");
			takeGoodsTipsText.setText("请把货物送到物流公司,然后确定实际运费");
		}
		if ("1".equals(orderDetailsEntity.getSengGoods())) {
			sendGoodsText.setText("是");
		} else {
			sendGoodsText.setText("否");
		}
		ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderDetailsEntity.getLogoImg(), "s"), goodsImage, ImageOptions.ORDER_HEAD);
		// Example: ton "5" and square "" gives "5 吨"; ton "5" and square "3" gives "5 吨3 方" with
		// no separator; both empty gives "".
		StringBuilder specBuilder = new StringBuilder();
		if (!TextUtils.isEmpty(orderDetailsEntity.getGoodsTon())) {
			specBuilder.append(orderDetailsEntity.getGoodsTon()).append(" 吨");
		}
		if (!TextUtils.isEmpty(orderDetailsEntity.getGoodsSquare())) {
			specBuilder.append(orderDetailsEntity.getGoodsSquare()).append(" 方");
		}
		goodsSpecText.setText(StringUtils.nullToEmpty(specBuilder.toString()));

		if (orderDetailsEntity.getReceipt() == 1) {
			backText.setText("是");
		} else {
			backText.setText("否");
		}
		driverNameText.setText(StringUtils.nullToEmpty(orderDetailsEntity.getDriverName()));
		driverPhoneText.setText(StringUtils.nullToEmpty(orderDetailsEntity
				.getDriverPhone()));
		otherInfoText.setText(StringUtils.nullToEmpty(orderDetailsEntity.getDescription()));
		// A null or zero freight shows the no-quote label; the null check comes first so the
		// unboxing in freight != 0 cannot throw.
		Double freight = orderDetailsEntity.getMoney();
		if (freight != null && freight != 0){
			freightText.setText("运费：" + String.valueOf(freight) + "元");
		}
		else {
			freightText.setText("无报价");
		}
		arriveDateText.setText(StringUtils.nullToEmpty(orderDetailsEntity.getDaoDaShiJian()));
		// States 1 and 9 are handled alike; any other state leaves the action labels as the layout
		// defines them.
		int state = orderDetailsEntity.getOrdersState();
		if (state == 1 || state == 9) {
			// In states 1 and 9 a nonzero freight is relabelled as a reference price, overwriting
			// the text set above.
			if (freight != null && freight != 0) {
				freightText.setText("参考运费：" + String.valueOf(freight) + "元");
			}
			leftActionText.setText("等待接单");
			rightActionText.setText("取消发货");
			takeGoodsTipsText.setVisibility(View.GONE);
		} else if (state == 2) {
			takeGoodsTipsText.setVisibility(View.VISIBLE);
			leftActionText.setText("联系物流公司");
			rightActionText.setText("取消发货");
		} else if (state == 3) {
			takeGoodsTipsText.setVisibility(View.GONE);
			// The waybill link is made visible only in state 3.
			viewWaybillText.setVisibility(View.VISIBLE);
			leftActionText.setText("同意并支付");
			rightActionText.setText("联系物流公司");

		}
		// The quote dialog is built fresh on each call, so calling showOrder again in state 2
		// opens another one.
		if (quoteEnabled && state == 2) {
			View quoteView = getLayoutInflater().inflate(
					R.layout.layout_dialog_quote, null);
			TextView quoteIdText = (TextView) quoteView
					.findViewById(R.id.tv_quote_id);
			TextView quoteStartText = (TextView) quoteView
					.findViewById(R.id.tv_quote_start);
			TextView quoteEndText = (TextView) quoteView
					.findViewById(R.id.tv_quote_end);
			TextView quotePriceText = (TextView) quoteView
					.findViewById(R.id.tv_quote_price);
			TextView quotePriceTipsText = (TextView) quoteView
					.findViewById(R.id.tv_quote_price_tips);
			Button agreeButton = (Button) quoteView
					.findViewById(R.id.btn_quote_agree);
			Button noButton = (Button) quoteView.findViewById(R.id.btn_quote_no);

			agreeButton.setText("选择");
			noButton.setText("不选择");
			quoteIdText.setText(orderDetailsEntity.getOrderno());
			quoteStartText.setText(orderDetailsEntity.getStarProvince()
					+ orderDetailsEntity.getStarCity());
			quoteEndText.setText(orderDetailsEntity.getEndProvince()
					+ orderDetailsEntity.getEndCity());
			quotePriceText.setText(orderDetailsEntity.getMoney() + "");
			quotePriceTipsText.setVisibility(View.VISIBLE);

			final AlertDialog quoteDialog = new AlertDialog.Builder(context)
					.setView(quoteView).create();
			// Agreeing only closes the dialog; declining closes it and goes on to cancelResend
			// through the listener.
			agreeButton
					.setOnClickListener(new DismissMessageClickListener(this, quoteDialog));
			noButton.setOnClickListener(new DismissAndCancelResendLDClickListener(this, quoteDialog));
			quoteDialog.show();
		}
	}

	/**
	 * ConfirmedLDDetailAlipayTask runs on a new thread, so its work stays off the UI thread.
	 */
	final void startPayThread(final String payNo, final double money) {
		new Thread(new ConfirmedLDDetailAlipayTask(this, payNo, money)).start();
	}

	/**
	 * The serialized "orderData" extra wins; only when it is absent is the order fetched by
	 * "orderDataID", and LDOrderDetailsCallback gets this activity to receive the result.
	 */
	private void loadOrderFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			quoteEnabled = false;
			MyOrderDetailsEntity orderDetailsEntity = (MyOrderDetailsEntity) intent.getSerializableExtra("orderData");
			if (orderDetailsEntity != null) {
				orderDetails = orderDetailsEntity;
				showOrder(orderDetailsEntity);
			} else {
				String orderId = intent.getStringExtra("orderDataID");
				String token = (String) SpUtils.get(context, "login_token", "");
				loadingDialog.show();
				orderApi.getOrderDetail(token, orderId,new LDOrderDetailsCallback(this));
			}
		}
	}

	/**
	 * State 1 or 9 only shows a toast, state 2 calls the driver, and state 3 opens the pay-way
	 * dialog.
	 */
	private void onLeftAction() {
		if (orderDetails != null) {
			int state = orderDetails.getOrdersState();
			if (state == 1 || state == 9) {
				showToast("等待物流公司接单");
			} else if (state == 2) {
				callDriver();
			} else if (state == 3) {
				payDialog.show();
			}
		}
	}

	/**
	 * ACTION_CALL places the call directly rather than opening the dialer, which Android allows
	 * only with the CALL_PHONE permission. Callers check that orderDetails is set first.
	 */
	private void callDriver() {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ orderDetails.getDriverPhone()));
		startActivity(intent);
	}

	/**
	 * States 1/9 and 2 both ask for confirmation before cancelling but use different listener
	 * classes; state 3 calls the driver.
	 */
	private void onRightAction() {
		if (orderDetails != null) {
			int state = orderDetails.getOrdersState();
			if (state == 1 || state == 9) {
				new AlertDialog.Builder(context).setMessage("确定取消发货吗？")
						.setPositiveButton("确定", new CancelWaitingDeliveryDialogListener(this))
						.setNegativeButton("取消", null).create().show();
			} else if (state == 2) {
				new AlertDialog.Builder(context).setMessage("确定取消发货吗？")
						.setPositiveButton("确定", new CancelAcceptedDeliveryDialogListener(this))
						.setNegativeButton("取消", null).create().show();
			} else if (state == 3) {
				callDriver();
			}
		}
	}

	/**
	 * Requests state 0 for the order; it reads orderDetails without a null check, so it must only
	 * run after an order is loaded.
	 */
	final void cancelOrder() {
		String token = (String) SpUtils.get(context,
				"login_token", "");
		loadingDialog.show();
		orderApi.changeOrderState(token, 0, orderDetails.getId(),
				new CancelDeliveryCallback(this));
	}

	/**
	 * Refuses with a toast while there is no quote (money null or 0) or the order is still waiting
	 * (state 1 or 9). Example: state 2 with money 300.0 passes and calls restoreOrderState.
	 */
	final void cancelResend() {
		if (orderDetails != null) {
			if (orderDetails.getMoney() == null || orderDetails.getMoney() == 0
					|| orderDetails.getOrdersState() == 1
					|| orderDetails.getOrdersState() == 9) {
				showToast("还没有司机报价");
				return;
			}
			String token = (String) SpUtils.get(context,
					"login_token", "");
			loadingDialog.show();
			orderApi.restoreOrderState(token, orderDetails.getId(),
					new CancelResendLDCallback(this));
		}
	}

	/**
	 * The back button finishes the activity through FinishLDClickListener, and the message icon is
	 * hidden.
	 */
	private void initTitleBar() {
		ImageButton leftImgBtn = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleText = (TextView) findViewById(R.id.tv_title_content);
		ImageView msgImage = (ImageView) findViewById(R.id.tv_title_msg);
		msgImage.setVisibility(View.GONE);
		leftImgBtn.setOnClickListener(new FinishLDClickListener(this));
		titleText.setText("待确认订单");
	}

	/**
	 * The "updateToConfirmed" broadcast goes out before finish so any listener can refresh its
	 * list.
	 */
	final void finishWithUpdate() {
		sendBroadcast(new Intent("updateToConfirmed"));
		finish();
	}

	/**
	 * Copies the prepay fields from the server entity into a PayReq with a fixed extData; wxApi
	 * must already be registered, which onCreate does.
	 */
	protected void startWeiXinPay(PayWeiXinEntity pay) {
		PayReq request = new PayReq();
		request.appId = pay.getAppid();
		request.partnerId = pay.getPartnerid();
		request.prepayId = pay.getPrepayid();
		request.nonceStr = pay.getNoncestr();
		request.timeStamp = pay.getTimestamp();
		request.packageValue = pay.getPackageValue();
		request.sign = pay.getSign();
		request.extData = "app data";
		wxApi.sendReq(request);
	}

	/**
	 * Only the action is checked, so any "actionWeiXinPay" broadcast closes the screen with an
	 * update.
	 */
	class WeixinPayReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("actionWeiXinPay".equals(intent.getAction())) {
				finishWithUpdate();
			}
		}
	}

	private IWXAPI wxApi;
	String payNo = null;
	/**
	 * Created with the instance, so it is bound to the thread that constructs the activity.
	 */
	Handler handler = new ConfirmedLDDetailPayHandler(this);

	/**
	 * Reads the "pay_result" extra and ignores requestCode and resultCode. "success" finishes with
	 * an update, and any unmatched value shows an empty toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String message = "";
			Bundle bundle = data.getExtras();
			String result = bundle.getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				message = "支付成功！";
				finishWithUpdate();
			} else if (result.equalsIgnoreCase("fail")) {
				message = "支付失败！";
			} else if (result.equalsIgnoreCase("cancel")) {
				message = "用户取消了支付";
			}
			showToast(message);
		}
	}

	/**
	 * One listener serves the screen views and the pay-way rows; each pay row closes the dialog
	 * before sending its payType code (1, 2, 5, 3 or 4).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_see_tyd:
			if (orderDetails != null) {
				Intent intent = new Intent(context, LookTuoYunDanActivity.class);
				intent.putExtra("tuoyundan_url", orderDetails.getTuoYunDan());
				startActivity(intent);
			}
			break;
		case R.id.tv_reset_order:
			cancelResend();
			break;
		case R.id.tv_to_confirmed_left:
			onLeftAction();
			break;
		case R.id.tv_to_confirmed_right:
			onRightAction();
			break;
		case R.id.layout_pay_alipay:
			payDialog.dismiss();
			payOrder(1);
			break;
		case R.id.layout_pay_wuchat:
			payDialog.dismiss();
			payOrder(2);
			break;
		case R.id.layout_pay_up:
			payDialog.dismiss();
			payOrder(5);
			break;
		case R.id.layout_pay_offline:
			payDialog.dismiss();
			payOrder(3);
			break;
		// Example: money 300.0 and balance 250.0 shows the top-up toast and leaves the dialog
		// open, so the user can pick another way; with balance 300.0 it pays.
		case R.id.layout_pay_balance:
			User user = HyehomeApplication.getInstance().getLoginUser();
			if (user == null) {
				showToast("获取余额失败");
			} else if (orderDetails.getMoney() > user.getBalance()) {
				showToast("余额不足，请充值");
			} else {
				payDialog.dismiss();
				payOrder(4);
			}
			break;
		}
	}

	/**
	 * Order matters: context and orderApi are set before initViews and loadOrderFromIntent use
	 * them, and the receiver is registered before any payment can start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_confirmed_ld_detail);
		 context = this;
		 orderApi = new OrderApi();
		 wxApi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.APP_ID);
		 wxApi.registerApp(WXPayEntryActivity.APP_ID);
		 weixinPayReceiver = new WeixinPayReceiver();
		 // Only this app may send actionWeiXinPay: not exported from API 33, the app's own
		 // signature permission before it (see WalletRechargeActivity).
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			 registerReceiver(weixinPayReceiver, new IntentFilter(
			 "actionWeiXinPay"), Context.RECEIVER_NOT_EXPORTED);
		 } else {
			 registerReceiver(weixinPayReceiver, new IntentFilter("actionWeiXinPay"),
					 getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		 }
		 initTitleBar();
		 initViews();
		 loadOrderFromIntent();
	}

	/**
	 * Matches the registration made in onCreate.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(weixinPayReceiver);
		super.onDestroy();
	}
}
