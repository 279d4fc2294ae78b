package com.quatavio.hyehome.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.view.ChangePasswordDialog;

public class WalletSafeSetActivity extends BaseActivity implements View.OnClickListener{

    private TextView changePwdButton;

    private void initTitleBar(){
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title_content);
        backButton.setOnClickListener(new WalletSafeSetCloseListener(this));
        titleText.setText("安全设置");
    }

    private void bindListeners(){
        changePwdButton.setOnClickListener(this);
    }

    private void initViews(){
        changePwdButton = (TextView) findViewById(R.id.change_pwd_bnt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.change_pwd_bnt:
                Log.d("change_pwd_bnt", "ChangePwdDialog");
                // A new dialog is built on every tap.
                new ChangePasswordDialog(this).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView. Android throws if it is called
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pc_wallet_safe_setting);

        initTitleBar();
        // initViews must run before bindListeners, since bindListeners uses the changePwdButton
        // that initViews looks up.
        initViews();
        bindListeners();
    }
}
