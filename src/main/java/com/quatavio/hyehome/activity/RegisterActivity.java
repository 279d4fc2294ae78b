/*
 * Runs phone-number registration: the user requests a verification code by text or by voice, then
 * submits phone, code, password and an optional recommender number to UserApi. A code request
 * first checks the phone format locally, then calls UserApi.checkPhone with a PhoneCheckCallback
 * holding the phone and code type. startCountdownAndRequest starts a 60-second countdown that
 * disables the code button, then calls sendCode. The submit button starts disabled and grey unless
 * the protocol checkbox is already checked.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.RegexUtils;

import api.UserApi;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	Button submitButton;
	private Button getCodeButton;
	private CheckBox protocolCheckBox;
	private TextView protocolLink;
	private LinearLayout rootLayout;
	private EditText phoneInput, authCodeInput, passwordInput, recommendInput;
	private TextView voiceLink;
	Dialog loadingDialog;
	private PopupWindow voicePopup;
	private Button voiceCancelButton, voiceConfirmButton;
	private UserApi registerApi;
	/**
	 * Created in onCreate before the views are bound; its callbacks write to getCodeButton, and
	 * onDestroy cancels it.
	 */
	private CodeCountDownTimer codeTimer;

	/**
	 * 60 seconds in total, ticking once per second.
	 */
	private void initTimer() {
		codeTimer = new CodeCountDownTimer(60000, 1000);
	}

	/**
	 * Used both to open and to close, from the voice link and from the popup's own buttons; the
	 * popup shows centred, 100 px below centre.
	 */
	private void toggleVoicePopup(View parent) {
		if (voicePopup.isShowing()) {
			voicePopup.dismiss();
		} else {
			voicePopup.showAtLocation(parent, Gravity.CENTER, 0, 100);
		}
	}

	// 请求验证码
	private void requestCode(String phoneNo, String type) {
		if (TextUtils.isEmpty(phoneNo)) {
			showToast("请输入手机号码");
		} else if (!RegexUtils.matches("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", phoneNo)) {
			showToast("手机格式不正确");
		} else {
			// The type passes through unchanged: 1 from the code button, 3 from the voice popup.
			registerApi.checkPhone(phoneNo, new PhoneCheckCallback(this,phoneNo, type));
		}
	}

	private void submitRegister(String phone, String code, String psw,
			String recommendNo) {
		// Checks stop at the first failure; the recommender number is not checked and may be
		// empty.
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (!RegexUtils.matches("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", phone)) {
			showToast("手机格式不正确");
		} else if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
		} else if (TextUtils.isEmpty(psw)) {
			showToast("请输入密码");
		} else if (!RegexUtils.matches("^[a-zA-Z0-9]{6,20}+$", psw)) {
			showToast("请输入6-20位字母或数字组合的密码");
		} else {
			// The loading dialog appears before the call; the phone goes to RegisterSubmitCallback
			// together with the activity.
			loadingDialog.show();
			registerApi.register(phone, code, psw, recommendNo,
					new RegisterSubmitCallback(RegisterActivity.this,
							phone));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_page);
		context = this;
		// initTimer runs first so codeTimer exists for any code request and for onDestroy.
		initTimer();
		initTitleBar();
		bindViews();
		registerApi = new UserApi();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks that would otherwise keep writing to the button after the
		// activity is gone.
		codeTimer.cancel();
		super.onDestroy();
	}

	private void initTitleBar() {

		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleText = (TextView) findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);
		backButton.setOnClickListener(new RegisterBackListener(
				RegisterActivity.this));
		titleText.setText("注册页面");
		msgView.setVisibility(View.GONE);

	}

	/**
	 * The button is greyed and made unclickable before the code is sent, so further taps do
	 * nothing until the timer's onFinish enables it again.
	 */
	final void startCountdownAndRequest(String phone, String type) {
		codeTimer.start();
		getCodeButton.setBackgroundColor(Color.GRAY);
		getCodeButton.setClickable(false);
		registerApi.sendCode(phone, type,
				new RegisterCodeCallback(this));
	}

	class CodeCountDownTimer extends CountDownTimer {


		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores text, clickability and the selector background in place of the grey colour
			// set when the countdown began.
			getCodeButton.setText("重新获取");
			getCodeButton.setClickable(true);
			getCodeButton
					.setBackgroundResource(R.drawable.register_get_code_selector);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left by integer division, e.g. 42500 ms shows 42.
			getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		}
	}

	private void bindViews() {
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		getCodeButton = (Button) findViewById(R.id.btn_get_regist_code);
		protocolCheckBox = (CheckBox) findViewById(R.id.cb_protocal);
		protocolLink = (TextView) findViewById(R.id.tv_protocal);
		rootLayout = (LinearLayout) findViewById(R.id.content);
		phoneInput = (EditText) findViewById(R.id.et_user_phone);
		authCodeInput = (EditText) findViewById(R.id.et_auth_code);
		passwordInput = (EditText) findViewById(R.id.et_register_passwd);
		recommendInput = (EditText) findViewById(R.id.et_register_recommend);
		voiceLink = (TextView) findViewById(R.id.tv_voice);
		// 语音验证码弹框
		View popupRoot = getLayoutInflater().inflate(
				R.layout.layout_voice_auth, null);
		voiceCancelButton = (Button) popupRoot
				.findViewById(R.id.bnt_voice_cancle);
		voiceConfirmButton = (Button) popupRoot
				.findViewById(R.id.bnt_voice_confirm);
		voicePopup = new PopupWindow(popupRoot, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		voicePopup.setFocusable(true);
		voicePopup.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		voicePopup.setAnimationStyle(R.style.popwindow_anim_style);
		// listeners
		voiceLink.setOnClickListener(this);
		voiceCancelButton.setOnClickListener(this);
		voiceConfirmButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		rootLayout.setOnTouchListener(new RegisterTouchListener(
				RegisterActivity.this));
		protocolCheckBox
				.setOnCheckedChangeListener(new RegisterCheckedListener(
						this));
		// Only the starting state is set here; RegisterCheckedListener receives later checkbox
		// changes.
		if (!protocolCheckBox.isChecked()) {
			submitButton.setClickable(false);
			submitButton.setBackgroundColor(Color.GRAY);
		}
		loadingDialog = DialogUtils.createLoadingDialog(context);
	}

	@Override
	public void onClick(View v) {
		// All four inputs are read on every click, even for cases that use none of them.
		String phone = phoneInput.getText().toString().trim();
		String authCode = authCodeInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String recommend = recommendInput.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_voice:
			toggleVoicePopup(v);
			break;
		case R.id.bnt_voice_cancle:
			// The popup is showing when its cancel button is tapped, so this toggle closes it.
			toggleVoicePopup(v);
			break;
		case R.id.bnt_voice_confirm:
			toggleVoicePopup(v);
			// Closes the popup, then requests a code with type 3.
			requestCode(phone, "3");
			break;
		case R.id.btn_get_regist_code:
			requestCode(phone, "1");
			break;
		case R.id.btn_register_submit:
			submitRegister(phone, authCode, password, recommend);
			break;
		case R.id.tv_protocal:
			Intent intent = new Intent(context, AgreementActivity.class);
			startActivity(intent);
			break;
		}
	}

}
