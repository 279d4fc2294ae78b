/*
 * Shows the details of an order in progress and lets the user act on it from one screen. onCreate
 * sets up the title bar, looks up the views, builds the insurance popup and loading dialog, then
 * loads the order. The order comes either as a serialized extra or from an OrderApi request by id.
 * fillOrderDetails writes the order into the views and stores the driver coordinates. The stored
 * orderDetails then drives the click handlers, which open related screens or ask the server to
 * move the order to state 8. Leaving by back or finishWithUpdate broadcasts "updateUnderway".
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import api.OrderApi;
import config.ImageOptions;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.MyOrderDetailsEntity;

/**
 * 进行中订单详情页
 * 
 */
public class UnderwayDetailActivity extends BaseActivity implements View.OnClickListener {
    // 订单详情
    private TextView orderIdText, startAddressText, endAddressText, goodsTypeText, goodsSizeText,
            receiptText, payWayText, driverNameText, driverPhoneText, descriptionText, moneyText;
    // 物流信息，确认签收
    private TextView logisticsInfoText, confirmSignText;
    /**
     * These rows are relabelled or made visible only for ordersType 2 orders; for other types they
     * keep their layout defaults.
     */
    private TextView checkReceiptText, companyLabelText, seeTuoYunDanText, arriveDateText,
            takeGoodsText, sendGoodsText;
    /**
     * Only ever switched to VISIBLE, never hidden, so their initial visibility comes from the
     * layout.
     */
    private LinearLayout backGoodsLayout, sendGoodsLayout, arriveDateLayout;
    private TextView instructionText;
    /**
     * Created in onCreate before loadOrderData and confirmDelivery use it.
     */
    private OrderApi orderApi;
    private ImageView orderHeadImage;
    private LinearLayout carTypeLayout;
    private TextView carTypeText;
    /**
     * Built in findViews from context, so context must already be set; shown by confirmDelivery
     * before the state-change request.
     */
    Dialog loadingDialog;
    /**
     * Set to this activity in onCreate and passed wherever a Context is needed.
     */
    Context context;
    /**
     * Inflated once in findViews and toggled by the insurance text.
     */
    private PopupWindow insurancePopup;

    /**
     * Copied from the order in fillOrderDetails and null until then; the driver-location click
     * checks both.
     */
    private String longitude, latitude;

    /**
     * Hides the message icon and hands the back button to an UnderwayDetailUpdateListener given
     * this activity.
     */
    private void initTitleBar() {
        ImageButton ibBack = (ImageButton) this.findViewById(R.id.ib_title_back);
        TextView title = (TextView) this.findViewById(R.id.tv_title_content);
        ImageView msgView = (ImageView) this.findViewById(R.id.tv_title_msg);

        msgView.setVisibility(View.GONE);

        ibBack.setOnClickListener(new UnderwayDetailUpdateListener(this));
        title.setText("进行中订单");
    }

    /**
     * Each tap flips the popup, showing it at the top of the parent's window, offset 100 pixels
     * down.
     */
    private void toggleInsurancePopup(View parent) {
        if (insurancePopup.isShowing()) {
            insurancePopup.dismiss();
        } else {
            insurancePopup.showAtLocation(parent, Gravity.TOP, 0, 100);
        }
    }

    /**
     * Does nothing on a null order. For ordersType 1 it shows the car row and car image. For type
     * 2 it shows the logo and the company-only rows. For any other type neither branch runs, and
     * those views keep their previous state.
     */
    void fillOrderDetails(MyOrderDetailsEntity orderDetail) {
        if (orderDetail != null) {
            orderIdText.setText(orderDetail.getOrderno());
            startAddressText.setText(orderDetail.getStarProvince() + orderDetail.getStarCity()
                    + orderDetail.getStarArea());
            endAddressText.setText(orderDetail.getEndProvince() + orderDetail.getEndCity()
                    + orderDetail.getEndArea());
            goodsTypeText.setText(orderDetail.getGoodsType());

            if (orderDetail.getOrdersType() == 1) {
                logisticsInfoText.setText("司机定位");
                carTypeLayout.setVisibility(View.VISIBLE);
                carTypeText.setText(orderDetail.getCarType());
                ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderDetail.getCarHeadImg(), "s"),
                        orderHeadImage, ImageOptions.CAR_HEAD);
            } else if (orderDetail.getOrdersType() == 2) {
                carTypeLayout.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(orderDetail.getLogoImg(), "s"),
                        orderHeadImage, ImageOptions.LOGO);
            }
            longitude = orderDetail.getLongitude();
            latitude = orderDetail.getLatitude();

            // Ton and square values are joined with no separator. For example, "3" and "2" give "3
            // 吨2 方", "3" and "" give "3 吨", and two empties give an empty text.
            StringBuilder requireGoods = new StringBuilder();
            if (!TextUtils.isEmpty(orderDetail.getGoodsTon())) {
                requireGoods.append(orderDetail.getGoodsTon()).append(" 吨");
            }
            if (!TextUtils.isEmpty(orderDetail.getGoodsSquare())) {
                requireGoods.append(orderDetail.getGoodsSquare()).append(" 方");
            }
            goodsSizeText.setText(requireGoods.toString());

            if (orderDetail.getReceipt() == 1) {
                receiptText.setText("是");
            } else {
                receiptText.setText("否");
            }

            // Codes 1 to 4 map to named payment methods; any other code, 0 included, falls back to
            // the generic online-payment label.
            int payway = orderDetail.getPayway();
            if (payway == 1) {
                payWayText.setText("支付宝支付");
            } else if (payway == 2) {
                payWayText.setText("微信支付");
            } else if (payway == 3) {
                payWayText.setText("线下支付");
            } else if (payway == 4) {
                payWayText.setText("余额支付");
            } else {
                payWayText.setText("线上支付");
            }
            driverNameText.setText(orderDetail.getDriverName());
            driverPhoneText.setText(orderDetail.getDriverPhone());
            descriptionText.setText(orderDetail.getDescription());

            // A null or zero amount shows the no-quote text. Otherwise String.valueOf(Double) is
            // used, so 150 shows as "150.0元".
            Double money = orderDetail.getMoney();
            if (money == null || money.doubleValue() == 0) {
                moneyText.setText("无报价");
            } else {
                moneyText.setText(String.valueOf(money) + "元");
            }
            // The takeGoods check uses "1".equals, so a null value counts as not "1" instead of
            // throwing.
            if (orderDetail.getOrdersType() == 2) { // 物流公司订单
                if ("1".equals(orderDetail.getTakeGoods())) {
                    instructionText.setText("请等待物流公司安排车辆上门提货,\n然后根据实际货物确认最终运费。");
                } else {
                    instructionText.setText("请安排车辆将货物送至物流公司,\n然后根据实际货物确认最终运费。");
                }
                seeTuoYunDanText.setVisibility(View.VISIBLE);
                backGoodsLayout.setVisibility(View.VISIBLE);
                sendGoodsLayout.setVisibility(View.VISIBLE);
                arriveDateLayout.setVisibility(View.VISIBLE);
                companyLabelText.setText("公司：");

                if ("1".equals(orderDetail.getTakeGoods())) {
                    takeGoodsText.setText("是");
                } else {
                    takeGoodsText.setText("否");
                }

                if ("1".equals(orderDetail.getSengGoods())) {
                    sendGoodsText.setText("是");
                } else {
                    sendGoodsText.setText("否");
                }

                arriveDateText.setText(StringUtils.nullToEmpty(orderDetail.getDaoDaShiJian()));
            }
        }
    }

    /**
     * Must run after setContentView and after context is set, since it reads views from the layout
     * and builds the dialog from context.
     */
    private void findViews() {
        orderIdText = (TextView) this.findViewById(R.id.tv_underway_detail_id);
        startAddressText = (TextView) this.findViewById(R.id.tv_underway_detail_start);
        endAddressText = (TextView) this.findViewById(R.id.tv_underway_detail_end);
        goodsTypeText = (TextView) this.findViewById(R.id.tv_underway_detail_type);
        goodsSizeText = (TextView) this.findViewById(R.id.tv_underway_detail_gg);
        receiptText = (TextView) this.findViewById(R.id.tv_underway_detail_back);
        payWayText = (TextView) this.findViewById(R.id.tv_underway_detail_payway);
        driverNameText = (TextView) this.findViewById(R.id.tv_underway_detail_driver);
        driverPhoneText = (TextView) this.findViewById(R.id.tv_underway_detail_phone);
        descriptionText = (TextView) this.findViewById(R.id.tv_underway_detail_other);
        moneyText = (TextView) this.findViewById(R.id.tv_underway_detail_money);
        logisticsInfoText = (TextView) this.findViewById(R.id.tv_logistics_info);
        confirmSignText = (TextView) this.findViewById(R.id.tv_confirmed_sign);
        checkReceiptText = (TextView) this.findViewById(R.id.tv_check_receipt);
        companyLabelText = (TextView) this.findViewById(R.id.tv_driver_name);
        seeTuoYunDanText = (TextView) this.findViewById(R.id.tv_see_tyd);
        arriveDateText = (TextView) this.findViewById(R.id.tv_date_arrive);
        takeGoodsText = (TextView) this.findViewById(R.id.tv_underway_take_goods);
        sendGoodsText = (TextView) this.findViewById(R.id.tv_underway_send_goods);
        backGoodsLayout = (LinearLayout) this.findViewById(R.id.ly_back_goods);
        sendGoodsLayout = (LinearLayout) this.findViewById(R.id.ly_send_goods);
        arriveDateLayout = (LinearLayout) this.findViewById(R.id.layout_date_arrive);
        instructionText = (TextView) this.findViewById(R.id.tv_instruction);
        orderHeadImage = (ImageView) this.findViewById(R.id.order_head_img);
        carTypeLayout = (LinearLayout) this.findViewById(R.id.car_type_layout);
        carTypeText = (TextView) this.findViewById(R.id.tv_underway_car_type);
        TextView buyInsuranceText = (TextView) this.findViewById(R.id.tv_buy_insurance);

        // Inflated with no parent and sized to wrap its content. The transparent background and
        // focusable flag let the popup handle outside touches and the back key itself.
        View popupView = getLayoutInflater().inflate(R.layout.layout_insurance_describe, null);
        insurancePopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        insurancePopup.setFocusable(true);
        insurancePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        insurancePopup.setAnimationStyle(R.style.popwindow_anim_style);

        // All five clickable texts share this activity's onClick, which tells them apart by view
        // id.
        buyInsuranceText.setOnClickListener(this);
        logisticsInfoText.setOnClickListener(this);
        confirmSignText.setOnClickListener(this);
        checkReceiptText.setOnClickListener(this);
        seeTuoYunDanText.setOnClickListener(this);

        // Touches outside are ignored, so the dialog stays until closed in code.
        loadingDialog = DialogUtils.createLoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A serialized "orderData" extra is used directly and fills the views at once. Without it, the
     * order is requested by the "orderDataID" extra and the stored login token. The reply goes to
     * an UnderwayOrderStateCallback, and orderDetails is not assigned here on that path.
     */
    private void loadOrderData() {
        Intent intent = getIntent();
        if (intent != null) {
            MyOrderDetailsEntity orderData = (MyOrderDetailsEntity) intent
                    .getSerializableExtra("orderData");
            if (orderData != null) {
                orderDetails = orderData;
                fillOrderDetails(orderData);
            } else {
                String orderId = (String) intent.getSerializableExtra("orderDataID");
                String loginToken = (String) SpUtils.get(context, "login_token", "");
                orderApi.getOrderDetail(loginToken, orderId,
                        new UnderwayOrderStateCallback(this));
            }
        }
    }

    /**
     * Does nothing while orderDetails is null. A known state below 7 only shows a toast. A null
     * state, or 7 and above, sends state 8 with the order id. For example, state 5 shows the
     * toast, and state 7 shows the loading dialog and sends the request.
     */
    private void confirmDelivery() {
        if (orderDetails != null) {
            if (orderDetails.getOrdersState() != null && orderDetails.getOrdersState() < 7) {
                showToast("货物还未确认送达");
            } else {
                String loginToken = (String) SpUtils.get(context, "login_token", "");
                loadingDialog.show();
                orderApi.changeOrderState(loginToken, 8, orderDetails.getId(),
                        new UnderwayReceiveCallback(this));
            }
        }
    }

    /**
     * Stays null until an order is assigned. Every onClick branch and confirmDelivery check for
     * null, so taps before that do nothing.
     */
    MyOrderDetailsEntity orderDetails;

    /**
     * Notifies any receiver of the "updateUnderway" action before closing, the same as the back
     * key.
     */
    final void finishWithUpdate() {
        sendBroadcast(new Intent("updateUnderway"));
        this.finish();
    }

    /**
     * 按返回键时处理
     */
    @Override
    public void onBackPressed() {
        // The broadcast is sent before super.onBackPressed, so it goes out while the activity is
        // still alive.
        sendBroadcast(new Intent("updateUnderway"));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the order's consignment-note value to LookTuoYunDanActivity as
            // "tuoyundan_url".
            case R.id.tv_see_tyd:
                if (orderDetails != null) {
                    Intent tuoyundanIntent = new Intent(context, LookTuoYunDanActivity.class);
                    tuoyundanIntent.putExtra("tuoyundan_url", orderDetails.getTuoYunDan());
                    startActivity(tuoyundanIntent);
                }
                break;
            case R.id.tv_buy_insurance:
                toggleInsurancePopup(v);
                break;
            case R.id.tv_logistics_info:
                if (orderDetails != null) {
                    // Type 1 orders open the driver's position from the stored coordinates. All
                    // other types open the logistics screen by order id.
                    if (orderDetails.getOrdersType() == 1) {
                        // A null coordinate counts as empty here. If either is missing, a toast
                        // replaces the map screen.
                        if (StringUtils.nullToEmpty(longitude).equals("")
                                || StringUtils.nullToEmpty(latitude).equals("")) {
                            Toast.makeText(context, "抱歉司机没有上传坐标,暂时不能查看信息！",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, DriverLocationActivity.class);
                            intent.putExtra("Longitude", longitude);
                            intent.putExtra("Latitude", latitude);
                            startActivity(intent);
                        }
                    } else {
                        Intent orderLogisticsIntent = new Intent(context,
                                OrderLogisticsInfoActivity.class);
                        orderLogisticsIntent.putExtra("orderId", orderDetails.getId());
                        startActivity(orderLogisticsIntent);
                    }
                }
                break;
            case R.id.tv_check_receipt:
                if (orderDetails != null) {
                    // Passes the order's signed-photo value as "write_photo_url".
                    Intent checkReceiptIntent = new Intent(context, CheckReceiptActivity.class);
                    checkReceiptIntent.putExtra("write_photo_url", orderDetails.getWritePhoto());
                    startActivity(checkReceiptIntent);
                }
                break;
            case R.id.tv_confirmed_sign:
                confirmDelivery();
                break;
            default:
                break;
        }
    }

    /**
     * 界面Activity,onCreate方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: context must be set before findViews builds the dialog, and orderApi
        // and the views must exist before loadOrderData fills them or sends a request.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_underway_detail);
        context = this;
        orderApi = new OrderApi();
        initTitleBar();
        findViews();
        loadOrderData();
    }
}
