/*
 * Login screen. It prefills the username from the stored "user_phone" value, checks that the
 * trimmed username and password are not empty, shows a loading dialog and passes them to
 * UserApi.login with a LoginCallback. The forgot-password and register screens are started for a
 * result, and a phone number they return replaces the username. onCreate sets context before
 * anything else because showToast depends on it.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.UserApi;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;

/**
 * 登录页面
 * 
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText usernameEdit;
	private EditText passwordEdit;
	/**
	 * True only when the launching intent carries reLogin as true; MainActivity sets it when it
	 * sends the user here for a missing login.
	 */
	boolean isReLogin = false;
	/**
	 * Created in initViews. login shows it before sending the request, and a touch outside does
	 * not dismiss it.
	 */
	Dialog loadingDialog;

	private UserApi userApi;
	Context context;

	/**
	 * 加载数据
	 */
	private void initData() {
		userApi = new UserApi();
		Intent intent = getIntent();
		if (intent != null) {
			isReLogin = intent.getBooleanExtra("reLogin", false);
		}
	}

	/**
	 * 显示Toast
	 * 
	 * @param msg
	 *            提示语
	 */
	final void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 用户登录
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 */
	private void login(String userName, String password) {
		// The username is checked first, so with both fields empty only the username prompt
		// appears.
		if (TextUtils.isEmpty(userName)) {
			showToast("请输入用户名");
		} else if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
		} else {
			loadingDialog.show();
			// The callback gets this activity and the username that was submitted.
			userApi.login(userName, password, new LoginCallback(this, userName));
		}
	}

	/**
	 * 初始化title bar
	 */
	private void initTitleBar() {
		ImageButton closeButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleText = (TextView) findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);

		closeButton.setOnClickListener(new LoginCloseListener(this));
		titleText.setText("登录页面");
		msgView.setVisibility(View.GONE);
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		Button btnLogin = (Button) findViewById(R.id.btn_login);
		Button btnRegister = (Button) findViewById(R.id.btn_register);
		TextView tvForgotPassword = (TextView) findViewById(R.id.tv_forgot_password);
		usernameEdit = (EditText) findViewById(R.id.et_login_username);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);

		// Falls back to an empty field when no phone number has been stored.
		String userNamePhone = (String) SpUtils.get(this, "user_phone", "");
		usernameEdit.setText(userNamePhone);

		btnLogin.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		tvForgotPassword.setOnClickListener(this);

		loadingDialog = DialogUtils.createLoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * 使用保存的登录token登录
	 */
	final void autoLogin() {
		// The token is an empty string when none is stored, and it is still passed to
		// loginByToken.
		String token = (String) SpUtils.get(this, "login_token", "");
		userApi.loginByToken(token, "", new LoginNoopCallback(this));
	}

	/**
	 * 重写父类方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 根据不同的请求码，设置不同的电话号码
		 */
		if (resultCode == Activity.RESULT_OK) {
			// 0 is the forgot-password request and 1 the register request, both set in onClick.
			// Each returns the phone number under "user_phone", and both cases handle it the same
			// way.
			switch (requestCode) {
			case 0:
				usernameEdit.setText(StringUtils.sanitize(data.getExtras().getString("user_phone")));
				break;
			case 1:
				usernameEdit.setText(StringUtils.sanitize(data.getExtras().getString("user_phone")));
				break;
			}
		}
	}

	/**
	 * View点击事件响应执行方法
	 */
	@Override
	public void onClick(View v) {
		// Both fields are read and trimmed on every click, including the clicks that only open
		// other screens, so leading and trailing spaces never reach login.
		String userName = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		switch (v.getId()) {
		case R.id.btn_login:
			login(userName, password);
			break;
		case R.id.tv_forgot_password:
			startActivityForResult(new Intent(this, RetrievePasswordActivity.class), 0);
			break;
		case R.id.btn_register:
			startActivityForResult(new Intent(this, RegisterActivity.class), 1);
			break;
		}

	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_page);

		// Assigned before the init calls because showToast builds its Toast from this field.
		context = this;

		initTitleBar();
		initData();
		initViews();
	}
}
