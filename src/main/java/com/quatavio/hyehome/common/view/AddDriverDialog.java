/*
 * Collects a phone number, checks its format, and sends an add request using the saved login
 * token. The dialog closes as soon as the request is sent. The nested callback then reports the
 * outcome by toast, notifies the registered OnDriverAddedListener on success, and ends the
 * refresh. The list view passed in is put into its refreshing state when the request starts and
 * released in onFinish, so dialog and list share that refresh state across the request.
 */
package com.quatavio.hyehome.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshListView;
import com.quatavio.hyehome.common.util.RegexUtils;
import com.quatavio.hyehome.common.util.SpUtils;

import api.UserApi;
import http.HttpCallback;
import http.HttpResponse;

public class AddDriverDialog extends Dialog implements View.OnClickListener {
    private Button cancelButton, addButton;
    private PullToRefreshListView listView;
    private OnDriverAddedListener driverAddedListener;
    private UserApi driverApi = new UserApi();
    private AddDriverCallback apiCallback = new AddDriverCallback();
    private EditText phoneInput;
    private Context context;

    /**
     * The list view is kept only to show and end a refresh around the add request; it must not be
     * null, because submit and onFinish use it without checks.
     */
    public AddDriverDialog(Context context, PullToRefreshListView view) {
        super(context);
        this.context = context;
        listView = view;
        initViews();
        bindListeners();
    }

    private void submit() {
        listView.setRefreshing();
        // The token is read from shared preferences under login_token, falling back to an empty
        // string when none has been stored.
        String token = (String) SpUtils.get(context, "login_token", "");
        driverApi.addDriver(token, phoneInput.getText().toString().trim(), apiCallback);
    }

    private void bindListeners() {
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_driver);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        phoneInput = (EditText) findViewById(R.id.et_phone);
        cancelButton = (Button) findViewById(R.id.cancle_bnt);
        addButton = (Button) findViewById(R.id.add_driver_bnt);
    }

    public void setOnDriverAddedListener(OnDriverAddedListener listener) {
        driverAddedListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_driver_bnt:
                // The pattern accepts exactly eleven digits starting with 13, 14, 15, 17 or 18.
                // For example 13812345678 passes, while 16812345678 or a ten-digit number fails,
                // shows the format toast and leaves the dialog open.
                if (!RegexUtils.matches("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$",
                        phoneInput.getText().toString().trim())) {
                    showToast("手机格式不正确!");
                    break;
                }
                submit();
                // The dialog is dismissed right after the request is sent, so the result reaches
                // the user only by toast.
                dismiss();
                break;
            case R.id.cancle_bnt:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public interface OnDriverAddedListener {
        public void onDriverAdded();
    }

    class AddDriverCallback extends HttpCallback {

        @Override
        public void onSuccess(HttpResponse response) {
            // Only code 10000 notifies the listener and shows the success toast. Code 11008 shows
            // the toast saying the driver or company does not exist, and any other code shows
            // nothing.
            if (10000 == response.getCode()) {
                if (driverAddedListener != null)
                    driverAddedListener.onDriverAdded();
                showToast("已成功添加伙伴");
            } else if (11008 == response.getCode()) {
                showToast("司机或专线公司不存在");
            }
        }

        @Override
        public void onFailure(String code, String message) {
            showToast(message);
        }

        @Override
        public void onFinish() {
            // Ends the refresh that submit started on the list view.
            super.onFinish();
            listView.onRefreshComplete();
        }
    }
}
