/*
 * Resets the password by SMS code. onClick reads the trimmed phone and routes to requestCode or
 * submit. Both run the same phone checks, and submit then checks the code and both passwords in a
 * fixed order, stopping with a toast at the first failure. requestCode starts a 60 s countdown
 * that disables the send button, then calls sendCode. submit shows a loading dialog and calls
 * resetPassword; ResetCallback hides the loader in onFinish and dismisses this dialog only on
 * success. dismiss also cancels the countdown.
 */
package com.quatavio.hyehome.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.RegexUtils;
import com.quatavio.hyehome.model.bean.User;

import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;

/**
 * Changes the password with an SMS code (type "2", as on the retrieve-password page): phone
 * (prefilled with the logged-in user's), code with a send button, new password twice, confirm and
 * cancel. The checks and messages are those of RetrievePasswordActivity.
 */
public class ChangePasswordDialog extends Dialog implements View.OnClickListener {

    /**
     * Eleven digits starting with 13, 14, 15, 17 or 18. For example, 13812345678 passes, while
     * 16612345678 and the ten-digit 1381234567 fail.
     */
    private static final String PHONE_REGEX = "^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";
    /**
     * Six to twenty ASCII letters or digits. For example, "abc123" passes, while "abc12" and
     * "abc_123" fail.
     */
    private static final String PASSWORD_REGEX = "^[a-zA-Z0-9]{6,20}+$";

    private final Activity activity;
    private EditText phoneInput, codeInput, password1Input, password2Input;
    private Button codeButton, confirmButton, cancelButton;
    private final Dialog loadingDialog;
    /**
     * Runs 60 000 ms in 1000 ms ticks; it drives the send button's label and re-enables the button
     * at the end.
     */
    private final CountDownTimer countDownTimer = new CodeCountDownTimer(60000, 1000);
    private final UserApi userApi = new UserApi();

    public ChangePasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
        // Outside touches are turned off so a tap beside the loader does not hide it while a
        // request runs.
        loadingDialog = DialogUtils.createLoadingDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_pwd);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        phoneInput = (EditText) findViewById(R.id.et_retrieve_pwd_phone);
        codeInput = (EditText) findViewById(R.id.et_retrieve_pwd_code);
        codeButton = (Button) findViewById(R.id.btn_retrieve_pwd_code);
        password1Input = (EditText) findViewById(R.id.et_retrieve_pwd1);
        password2Input = (EditText) findViewById(R.id.et_retrieve_pwd2);
        confirmButton = (Button) findViewById(R.id.btn_retrieve_pwd);
        cancelButton = (Button) findViewById(R.id.cancle_bnt);

        // Filled once at construction; with no logged-in user the field starts empty.
        User user = HyehomeApplication.getInstance().getLoginUser();
        if (user != null)
            phoneInput.setText(user.getUserPhone());

        codeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, cancel included, so the code and confirm paths check the same
        // trimmed value.
        String phone = phoneInput.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_retrieve_pwd_code:
                requestCode(phone);
                break;
            case R.id.btn_retrieve_pwd:
                submit(phone, codeInput.getText().toString().trim(),
                        password1Input.getText().toString().trim(),
                        password2Input.getText().toString().trim());
                break;
            case R.id.cancle_bnt:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void requestCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.matches(PHONE_REGEX, phone)) {
            showToast("手机格式不正确");
        } else {
            // Disabled for 60 s whatever the answer, so repeated taps send nothing.
            countDownTimer.start();
            // The button stays grey and unclickable until CodeCountDownTimer.onFinish restores its
            // drawable.
            codeButton.setBackgroundColor(Color.GRAY);
            codeButton.setClickable(false);
            // SendCodeCallback only shows toasts, so the button stays disabled for the full
            // countdown whatever the answer.
            userApi.sendCode(phone, "2", new SendCodeCallback());
        }
    }

    private void submit(String phone, String code, String pw1, String pw2) {
        // Only the first failing check shows its message. pw2 is format-checked on its own before
        // the comparison, so a malformed confirmation gets the format message rather than the
        // mismatch message.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.matches(PHONE_REGEX, phone)) {
            showToast("手机格式不正确");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(pw1)) {
            showToast("请输入密码");
        } else if (!RegexUtils.matches(PASSWORD_REGEX, pw1)) {
            showToast("请输入6-20位字母或数字组合的密码");
        } else if (TextUtils.isEmpty(pw2)) {
            showToast("请确认密码");
        } else if (!RegexUtils.matches(PASSWORD_REGEX, pw2)) {
            showToast("请输入6-20位字母或数字组合的密码");
        } else if (!pw1.equals(pw2)) {
            showToast("两次输入密码不一致");
        } else {
            // Shown before the request and hidden again in ResetCallback.onFinish.
            loadingDialog.show();
            // Both password fields are sent, although they are already known to be equal.
            userApi.resetPassword(phone, code, pw1, pw2, new ResetCallback());
        }
    }

    @Override
    public void dismiss() {
        // Cancelling here keeps onTick and onFinish from updating the button after the dialog
        // closes.
        countDownTimer.cancel();
        super.dismiss();
    }

    private void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59 400 ms left shows 重新获取(59), because integer division drops the
            // fraction.
            codeButton.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            codeButton.setText("重新获取");
            codeButton.setClickable(true);
            // Restores the drawable that requestCode replaced with plain grey.
            codeButton.setBackgroundResource(R.drawable.change_pwd_dialog_send_ems_style);
        }
    }

    class SendCodeCallback extends HttpCallback {
        @Override
        public void onSuccess(HttpResponse response) {
            // Only code 10000 shows the sent toast; any other code shows the server's message
            // instead.
            if (10000 == response.getCode())
                showToast("验证码已发送");
            else
                showToast(response.getMessage());
        }

        @Override
        public void onFailure(String code, String message) {
            showToast("获取验证码失败");
        }
    }

    class ResetCallback extends HttpCallback {
        @Override
        public void onSuccess(HttpResponse response) {
            // The same code 10000 rule applies here. On success, dismiss also cancels any running
            // countdown.
            if (10000 == response.getCode()) {
                showToast("修改成功");
                dismiss();
            } else {
                showToast("修改失败: " + response.getMessage());
            }
        }

        @Override
        public void onFailure(String code, String message) {
            showToast(message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Closes the loading dialog that submit showed.
            loadingDialog.dismiss();
        }
    }
}
