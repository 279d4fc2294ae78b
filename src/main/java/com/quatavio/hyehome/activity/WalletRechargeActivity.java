package com.quatavio.hyehome.activity;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.PayWeiXinEntity;
import com.quatavio.hyehome.wxapi.WXPayEntryActivity;

import api.UserApi;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值
 */
public class WalletRechargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView alipayWay;
    private TextView weixinWay;
    private TextView upPay;
    private EditText amountInput;
    private LinearLayout contentLayout;
    private Context context;
    /**
     * Only the Alipay tap assigns this. payAlipay starts a payment only while it equals
     * alipayType.
     */
    private int payMode = 1;
    private WeiXinPayResultReceiver payResultReceiver;
    protected String payNo;

    private UserApi api;
    private IWXAPI weixinApi;
    private final int alipayType = 1;
    private final int weixinType = 2;
    /** 加载对话框 */
    Dialog loadingDialog;
    /** 软键盘 */
    InputMethodManager inputMethodManager;
    double amount;

    private void initTitleBar(){
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title_content);
        TextView msgNumText = (TextView) findViewById(R.id.tv_msg_num);
        backButton.setOnClickListener(new RechargeCloseListener(this));
        titleText.setText("充值");
        msgNumText.setVisibility(View.GONE);
    }

    /**
     * Parsing only validates the input. Empty, unparsable and zero amounts stop with a toast
     * before the loading dialog appears.
     */
    private void submitRecharge(final int payMode){
        String amountStr = amountInput.getText().toString().trim();
        if(TextUtils.isEmpty(amountStr)){
            showToast("请输入充值金额");
            return;
        }
        try {
            amount = Double.parseDouble(amountStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
            showToast("输入金额有误");
            return;
        }

        if(amount == 0){
            showToast("金额不能为零");
            return;
        }
        loadingDialog.show();
        String token = (String) SpUtils.get(context, "login_token", "");
        // The trimmed text is sent as typed, not the parsed value. payMode goes both to the server
        // and to the callback.
        api.recharge(token, amountStr, payMode, new RechargeOrderCallback(this, payMode));
    }

    /** 使用支付宝充值 */
    private void payAlipayAsync(final String payNo, final double amount){
        // The Alipay task runs on a new thread rather than the UI thread.
        new Thread(new AlipayTopupTask(this, payNo, amount)).start();
    }

    private void initViews(){
        alipayWay = (TextView) findViewById(R.id.tv_alipay_way);
        weixinWay = (TextView) findViewById(R.id.tv_weixin_way);
        upPay = (TextView) findViewById(R.id.tv_up_pay);
        amountInput = (EditText) findViewById(R.id.et_recharge_money);
        contentLayout = (LinearLayout) findViewById(R.id.lycontent);

        alipayWay.setOnClickListener(this);
        weixinWay.setOnClickListener(this);
        upPay.setOnClickListener(this);

        loadingDialog = DialogUtils.createLoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        contentLayout.setOnTouchListener(new RechargeTouchListener(this));

    }

    protected void payAlipay(double amount){
        if(payMode == alipayType) {
            payAlipayAsync(payNo, amount);
        }
    }

    protected void payWeiXin(PayWeiXinEntity payInfo){
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        request.packageValue = payInfo.getPackageValue();
        request.sign = payInfo.getSign();
        request.extData = "app data";

        weixinApi.sendReq(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry data are handled. pay_result is matched case-insensitively
        // against success, fail and cancel.
        if (data != null) {
            String result = "";
            String result_text = data.getExtras().getString("pay_result");
            if (result_text.equalsIgnoreCase("success")) {
                result = "支付成功！";
                // This is the same result code WeiXinPayResultReceiver sets, so the caller sees
                // one code whichever way the payment was made.
                setResult(10001);//充值成功
                finish();
            } else if (result_text.equalsIgnoreCase("fail")) {
                result = "支付失败！";
            } else if (result_text.equalsIgnoreCase("cancel")) {
                result = "用户取消了支付";
            }
            showToast(result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_alipay_way:
                payMode = alipayType;
                submitRecharge(payMode);
                break;
            case R.id.tv_weixin_way:
                submitRecharge(weixinType);
                break;
            case R.id.tv_up_pay:
                submitRecharge(5);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_wallet_recharge);
        context = this;
        api = new UserApi();

        weixinApi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.APP_ID);
        weixinApi.registerApp(WXPayEntryActivity.APP_ID);
        payResultReceiver = new WeiXinPayResultReceiver();
        // The exported flag exists from API 33 (TIRAMISU). NOT_EXPORTED stops other apps from
        // sending actionWeiXinPay to this receiver. Older versions have no flag, so there the
        // receiver asks senders for the app's own signature permission (see the manifest).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, new IntentFilter("actionWeiXinPay"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, new IntentFilter("actionWeiXinPay"),
                    getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    Handler handler = new WalletRechargeHandler(this);


    class WeiXinPayResultReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this app can send the action (see onCreate); WXPayEntryActivity sends it when
            // WeChat reports the payment made.
            if("actionWeiXinPay".equals(intent.getAction())){
                showToast("充值成功");
                WalletRechargeActivity.this.setResult(10001);//充值成功
                finish();
            }
        }
    }
}
