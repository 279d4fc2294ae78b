package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.BindBankCardEntity;
import com.quatavio.hyehome.model.bean.BindBankCardList;
import com.quatavio.hyehome.model.bean.User;

import java.util.LinkedList;
import java.util.List;

import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;
import app.adapter.wallet.BankCardAdapter;

/**
 * 提现
 */
public class WalletPresentActivity extends BaseActivity implements View.OnClickListener{

    private Context context;
    private Spinner bankSpinner;
    private Button spinnerButton;
    private Button authCodeButton;
    private Button withdrawButton;
    private EditText amountInput;
    private EditText authCodeInput;
    private BankCardCallback callback;
    private BankCardAdapter cardAdapter;
    private LinearLayout contentLayout;
    private CodeCountDownTimer countDownTimer;
    private BindBankCardList cardList;
    private UserApi api;

    private int page = 1;
    private final String pageSize = "10";
    /**
     * The withdrawal amount is checked against this balance. It stays 0.0 when there is no
     * logged-in user or the user has no balance, and then every positive amount is refused.
     */
    private Double balance = 0.0;
    List<BindBankCardEntity> cards;
    String bankCardId;
    /** 软键盘 */
    InputMethodManager inputMethodManager;
    /** 加载对话框 */
    Dialog loadingDialog;

    private void initData(){
        context = this;
        api = new UserApi();
        cards = new LinkedList<BindBankCardEntity>();
        // Auth-code cooldown of 60 000 ms, ticking every 1 000 ms, so the button label counts down
        // about once per second for a minute.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        callback = new BankCardCallback();
        User user = HyehomeApplication.getInstance().getLoginUser();
        if (user != null){
            balance = user.getBalance();
            if (balance == null){
                balance = 0.0;
            }
        }
    }

    private void initTitleBar(){
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title_content);
        TextView msgNumText = (TextView) findViewById(R.id.tv_msg_num);
        backButton.setOnClickListener(new PresentCloseListener(this));
        titleText.setText("提现");
        msgNumText.setVisibility(View.GONE);
    }

    private void bindViews(){
        bankSpinner = (Spinner) findViewById(R.id.spinner_take_money);
        spinnerButton = (Button) findViewById(R.id.bnt_spinner);
        authCodeButton = (Button) findViewById(R.id.bnt_get_auth_code);
        withdrawButton = (Button) findViewById(R.id.bnt_take_money);
        amountInput = (EditText) findViewById(R.id.et_present_money);
        authCodeInput = (EditText) findViewById(R.id.et_auth_code);
        contentLayout = (LinearLayout) findViewById(R.id.lycontent);

        withdrawButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        spinnerButton.setOnClickListener(this);

        // The dialog shown here stays up until BankCardCallback.onFinish dismisses it when the
        // bank card request completes.
        loadingDialog = DialogUtils.createLoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        contentLayout.setOnTouchListener(new PresentTouchListener(this));
    }

    private void initSpinner(){
        // The adapter is built over the cards list that BankCardCallback appends to. Cards that
        // arrive later show up through its notifyDataSetChanged call.
        cardAdapter = new BankCardAdapter(context, cards);
        bankSpinner.setAdapter(cardAdapter);
        bankSpinner.setSelection(1, true);
        bankSpinner.setOnItemSelectedListener(new PresentBankCardSelectListener(this));
        cardAdapter.notifyDataSetChanged();
    }

    private void loadBankCards(){
        String token = (String) SpUtils.get(context, "login_token", "");
        api.getBankCardList(token, page, pageSize, callback);
    }

    /**
     * The cooldown starts and the button is disabled before the request goes out, so repeated taps
     * cannot ask for more codes. CodeCountDownTimer.onFinish makes it clickable again.
     */
    private void requestAuthCode(String phone){
        countDownTimer.start();
        authCodeButton.setBackgroundColor(Color.GRAY);
        authCodeButton.setClickable(false);

        api.sendCode(phone, "4", new PresentVerifyCodeCallback(this));
    }

    /**
     * The checks run in this order and stop at the first failure with a toast: empty amount, a
     * lone dot, unparsable or above balance, zero, no card chosen, empty auth code.
     */
    private void submitWithdraw(){
        String amount = amountInput.getText().toString().trim();
        String authCode = authCodeInput.getText().toString().trim();
        double money = 0;
        if(TextUtils.isEmpty(amount)){
            showToast("请输入提现金额");
            return;
        }
        // A lone "." would also fail parsing, but this check gives it its own message.
        if(amount.equals(".")){
            showToast("请输入正确的提现金额");
            return;
        }
        try{
            // Example: with a balance of 100.0, "150" is refused as over balance. "0.00" passes
            // here but is refused just below as zero.
            money = Double.parseDouble(amount);
            if(money > balance){
                showToast("账户余额不足，不能提现");
                return;
            }
        }catch (NumberFormatException e){
            showToast("请输入合理的提现金额");
            return;
        }
        if(money == 0){
            showToast("金额不能为零");
            return;
        }

        if(TextUtils.isEmpty(bankCardId)){
            showToast("请选择银行卡");
            return;
        }
        if(TextUtils.isEmpty(authCode)){
            showToast("请填写验证码");
            return;
        }
        loadingDialog.show();
        String token = (String) SpUtils.get(context, "login_token", "");
        // The trimmed text is sent as typed, not the parsed double, so "50.0" goes out as "50.0".
        api.withdraw(token, amount, authCode, bankCardId, new PresentSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bnt_spinner:
                if(cards.isEmpty()){
                    showToast("您还没有绑定银行卡,不能提现");
                    break;
                }
                bankSpinner.performClick();
                break;
            case R.id.bnt_get_auth_code:
                // No code is requested when nobody is logged in.
                User user = HyehomeApplication.getInstance().getLoginUser();
                if (user != null) {
                    requestAuthCode(user.getUserPhone());
                }
                break;
            case R.id.bnt_take_money:
                submitWithdraw();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_person_center_wallet_present);
        // initData must run first because it creates context and cards, which bindViews and
        // initSpinner use.
        initData();
        initTitleBar();
        bindViews();
        loadBankCards();
        initSpinner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Drives the auth-code button label with whole seconds left, as millisUntilFinished / 1000.
     * For example, 42 500 ms shows 42. When time runs out it restores the button.
     */
    class CodeCountDownTimer extends CountDownTimer{

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            authCodeButton.setText("重新获取");
            authCodeButton.setClickable(true);
            authCodeButton.setBackgroundResource(R.drawable.registration_page_identifying_code_down);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            authCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
    }

    class BankCardCallback extends HttpCallback{

        @Override
        public void onSuccess(HttpResponse response) {
            if (10000 == response.getCode()) {
                Gson gson = new Gson();
                try {
                    cardList = gson.fromJson(response.getData(), BindBankCardList.class);
                }catch(JsonSyntaxException e){
                    Log.d("onSuccess ---> resultData", "json解析出错");
                    return;
                }

                if (cardList != null && cardList.getDataList() != null){
                    // page advances even when every card on it is filtered out below.
                    page ++;
                    for(BindBankCardEntity card : cardList.getDataList()){
                        // Only cards whose state is exactly 1 are offered. A null state or any
                        // other value is skipped.
                        if(card.getState() != null && card.getState() == 1) {
                            cards.add(card);
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                } else {
                    showToast("还没绑定银行卡");
                }
            }
        }

        @Override
        public void onFailure(String code, String message) {
            showToast(message);
        }

        /**
         * Closes the loading dialog opened in bindViews once the card request finishes.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            loadingDialog.dismiss();
        }
    }
}
