/*
 * Payment result screen. onCreate builds the IWXAPI and hands it the launching intent; onNewIntent
 * does the same for an intent delivered to a running instance, so every result reaches onResp.
 * onResp ignores any response that is not a payment, then sets the text and icon for success,
 * cancel or failure. Only success sends the in-app broadcast, and the finish button just closes
 * the screen.
 */
package com.quatavio.hyehome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信支付完成后由微信打开。支付成功（errCode 0）时发出 "actionWeiXinPay" 广播，
 * 等待支付结果的页面（订单详情、充值）收到后自行关闭；否则显示失败图标。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";

    private IWXAPI api;
    private TextView resultText;
    private ImageView resultImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        resultText = (TextView) findViewById(R.id.weixin_result);
        resultImage = (ImageView) findViewById(R.id.iv_weixin_pay_result);
        Button finishButton = (Button) findViewById(R.id.btn_pay_weixin_result);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The API must exist before handleIntent, which calls back onReq or onResp on this
        // activity.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest intent for any later reads.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types also reach this handler and change nothing on screen.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            resultText.setText("支付成功");
            resultImage.setImageResource(R.drawable.weixin_pay_result_icon);
            Intent intent = new Intent("actionWeiXinPay");
            // setPackage limits the broadcast to receivers inside this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            // Cancel gets its own text but shares the failure icon; every other errCode that is
            // not ERR_OK reads as failure.
            resultText.setText(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            resultImage.setImageResource(R.drawable.weixin_pay_failed_icon);
        }
    }
}
