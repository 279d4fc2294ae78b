/*
 * Lets a user reset a forgotten password in two steps: request a verification code for a phone
 * number, then submit that code with a new password typed twice. onCreate must call initServices,
 * initTitleBar and initViews in that order, because initViews needs context and onClick needs the
 * API object and the timer. Both buttons go through onClick, which reads and trims all four
 * fields. Each step checks its input locally, shows a toast for the first failed check, and only
 * then calls UserApi with a callback. A 60-second countdown on the code button blocks repeated
 * code requests.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.UserApi;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.RegexUtils;

/**
 * 
 * 找回密码
 *
 */
public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText phoneInput,codeInput,password1Input,password2Input;
	private Button codeButton,submitButton;
	private LinearLayout contentLayout;
	/**
	 * Created once and restarted for each code request. The button is disabled while it runs, so a
	 * second tap cannot restart it early.
	 */
	private CountDownButtonTimer countDownTimer;
	Context context;
	private UserApi userApi;
	
	Dialog loadingDialog;
	
	private void initServices(){
		userApi = new UserApi();
		// 60000 ms in total with 1000 ms ticks, so the button counts down for one minute.
		countDownTimer = new CountDownButtonTimer(60000, 1000);
	}
	
	/**
	 * 发送重置密码请求
	 * @param phone
	 * @param code
	 * @param pw1
	 * @param pw2
	 */
	private void submitReset(String phone,String code,String pw1,String pw2){
		// Checks stop at the first failure, in this order: empty phone, bad phone format, empty
		// code, a password that is empty or not 6 to 20 letters or digits, then a mismatch. Only
		// input that passes every check reaches the server.
		if(TextUtils.isEmpty(phone)){
			showToast("请输入手机号码");
		}else{
			// Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18. For example,
			// 13812345678 passes, while 16812345678 and any 10-digit number fail.
			if(!RegexUtils.matches("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", phone)){
				showToast("手机格式不正确");
			}else if(TextUtils.isEmpty(code)){
				showToast("请输入验证码");
			}
			else if(TextUtils.isEmpty(pw1)){
				showToast("请输入密码");
			}
			else if(!RegexUtils.matches("^[a-zA-Z0-9]{6,20}+$", pw1)){
				showToast("请输入6-20位字母或数字组合的密码");
			}
			else if(TextUtils.isEmpty(pw2)){
				showToast("请确认密码");
			}else if(!RegexUtils.matches("^[a-zA-Z0-9]{6,20}+$", pw2)){
				showToast("请输入6-20位字母或数字组合的密码");
			}else if(!pw1.equals(pw2)){
				showToast("两次输入密码不一致");
			}
			else{
				// The dialog cannot be closed by tapping outside it, so the form stays blocked
				// while the request runs.
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.show();
				// Both passwords are sent even though they are equal at this point, and the
				// callback also receives the phone number.
				userApi.resetPassword(phone, code, pw1,pw2,new ResetPasswordCallback(this, phone));
			}
		}
	}
	
	/**
	 * 标题头
	 */
	private void initTitleBar(){
        ImageButton backButton = (ImageButton) this.findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) this.findViewById(R.id.tv_title_content);
        ImageView titleMsg = (ImageView) this.findViewById(R.id.tv_title_msg);
        backButton.setOnClickListener(new RetrievePasswordBackListener(this));
        titleView.setText("找回密码");
        titleMsg.setVisibility(View.GONE);
	}
	
	class CountDownButtonTimer extends CountDownTimer {
		public CountDownButtonTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Puts back the label, clickability and background that requestCode replaced.
			codeButton.setText("重新获取");
			codeButton.setClickable(true);
			codeButton.setBackgroundResource(R.drawable.register_get_code_selector);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Uses integer division of the remaining milliseconds, so 59400 shows as (59).
			codeButton.setText("重新获取" + "(" + millisUntilFinished/1000 + ")");
		}
	}
	
	/**
	 * 请求验证码
	 * @param phone
	 */
	private void requestCode(String phone){
		if(TextUtils.isEmpty(phone)){
			showToast("请输入手机号码");
		}else{
			if(!RegexUtils.matches("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$", phone)){
				showToast("手机格式不正确");
			}else{
				// The timer starts and the button is disabled before the request is sent, so the
				// countdown runs whatever the server answers.
				countDownTimer.start();
				codeButton.setBackgroundColor(Color.GRAY);
				codeButton.setClickable(false);
				userApi.sendCode(phone, "2",new RetrieveCodeCallback(this));
			}
		}
	}
	
	private void initViews(){
		contentLayout = (LinearLayout) this.findViewById(R.id.content_getback_pw);
		phoneInput = (EditText) this.findViewById(R.id.et_retrieve_pwd_phone);
		codeInput = (EditText) this.findViewById(R.id.et_retrieve_pwd_code);
		password1Input = (EditText) this.findViewById(R.id.et_retrieve_pwd1);
		password2Input = (EditText) this.findViewById(R.id.et_retrieve_pwd2);
		codeButton = (Button) this.findViewById(R.id.btn_retrieve_pwd_code);
		submitButton = (Button) this.findViewById(R.id.btn_retrieve_pwd);
		
		contentLayout.setOnTouchListener(new RetrievePasswordTouchListener(this));
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// context is set in onCreate before initViews runs, so the dialog is built for this
		// activity.
		loadingDialog = DialogUtils.createLoadingDialog(context); 
	}

	
	@Override
	public void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		String pw1 = password1Input.getText().toString().trim();
		String pw2 = password2Input.getText().toString().trim();
		switch(v.getId()){
		case R.id.btn_retrieve_pwd_code:
			requestCode(phone);
			break;
		case R.id.btn_retrieve_pwd:
			submitReset(phone,code,pw1,pw2);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password);
		
		context = this;
		
		initServices();
		initTitleBar();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any pending ticks from updating the button after the activity is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}
	
}
