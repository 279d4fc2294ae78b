/*
 * Shows the login user's wallet balance and opens the recharge, withdrawal, transaction record,
 * withdrawal record and bank card screens. Only the recharge screen is started for a result, with
 * request code 2. When it returns result code 10001, the activity asks the server for fresh user
 * info through WalletUserInfoCallback, which receives this activity. refreshBalance reads the
 * balance from the application's login user, not from the server.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import api.UserApi;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.User;

/**
 * 钱包页面：显示余额，进入充值、提现、交易记录、提现记录、绑定银行卡
 */
public class WalletActivity extends Activity implements View.OnClickListener {

	private Context context;

	private TextView balanceView;
	private TextView balanceTipsView;
	private TextView businessRecordView;
	private TextView presentRecordView;
	private TextView bindBankCardView;
	private Button rechargeButton;
	private Button presentButton;
	
	private UserApi hyeApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pc_wallet);
		context = this;
		hyeApi = new UserApi();
		
		initTitleBar();
		findViews();
		bindClickListeners();
		refreshBalance();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code, including a cancelled recharge, is ignored.
		if (requestCode==2 && resultCode==10001) {
			loadWalletInfo();
		}
	}
	
	@Override
	public void onClick(View v) {
		// A fresh Intent is built on every click and only gets a target class in the matching
		// case.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bnt_wallet_recharge: //充值按钮
			intent.setClass(context, WalletRechargeActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.bnt_wallet_present: //提现按钮
			intent.setClass(context, WalletPresentActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_business_record: //交易记录按钮
			intent.setClass(context, WalletBusinessRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_present_record: //提现记录按钮
			intent.setClass(context, WalletPresentRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_bind_bank_card: //绑定银行卡
			intent.setClass(context, WalletBindBankCardActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void initTitleBar() {
		ImageButton retBtn = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleTextView = (TextView) findViewById(R.id.tv_title_content);
		retBtn.setOnClickListener(new WalletCloseListener(this));
		titleTextView.setText("钱包");
	}

	private void bindClickListeners() {
		presentButton.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);
		presentRecordView.setOnClickListener(this);
		bindBankCardView.setOnClickListener(this);
		businessRecordView.setOnClickListener(this);
	}

	private void findViews() {
		presentButton = (Button) findViewById(R.id.bnt_wallet_present);
		rechargeButton = (Button) findViewById(R.id.bnt_wallet_recharge);
		businessRecordView = (TextView) findViewById(R.id.tv_business_record);
		presentRecordView = (TextView) findViewById(R.id.tv_present_record);
		bindBankCardView = (TextView) findViewById(R.id.tv_bind_bank_card);
		balanceView = (TextView) findViewById(R.id.tv_user_balance);
		balanceTipsView = (TextView) findViewById(R.id.tv_balance_tips);
	}
	
	/**
	 * Fills the balance views; with no login user they stay as the layout set them. A null balance
	 * shows "0" with the tip visible, and a balance under 100 also shows the tip: 99.5 shows it,
	 * 100.0 hides it. The text comes from String.valueOf, so a balance of 100 appears as "100.0".
	 */
	final void refreshBalance() {
		User user = HyehomeApplication.getInstance().getLoginUser();
		if (user != null) {
			Double balance = user.getBalance();
			if (balance == null) {
				balanceView.setText("0");
				balanceTipsView.setVisibility(View.VISIBLE);
			}
			else {
				balanceView.setText(StringUtils.nullToEmpty(String.valueOf(user.getBalance())));
				if (balance < 100) {
					balanceTipsView.setVisibility(View.VISIBLE);
				} else {
					balanceTipsView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * 根据本地保存的token查询用户信息
	 */
	private void loadWalletInfo() {
		// The token falls back to an empty string when none is saved.
		String userToken = (String)SpUtils.get(context, "login_token", "");
		hyeApi.getUserInfo(userToken, new WalletUserInfoCallback(this));
	}

}
