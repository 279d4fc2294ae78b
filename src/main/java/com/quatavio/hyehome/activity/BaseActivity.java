/*
 * Base class for the app's activities. onCreate stores the activity as context and registers it in
 * the application's activity list. If the shared handler does not exist yet, onCreate also creates
 * it with a LogoutMessageCallback bound to this activity. onDestroy cancels HttpManager requests
 * and unregisters the activity.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import http.HttpManager;

import com.quatavio.hyehome.HyehomeApplication;

/**
 * activity的基类
 */
public class BaseActivity extends Activity {

    //当前的上下文
    protected Context context;

    /**
     * Uses context, so it works only after onCreate has set it.
     */
    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        HyehomeApplication.getInstance().addActivity(this);

        //判断handler是否为空
        if (HyehomeApplication.getInstance().handler == null) {
            //为空时创建
            LogoutMessageCallback callback = new LogoutMessageCallback(this);
            // Later activities skip this branch, so the callback stays bound to whichever activity
            // created the handler first.
            HyehomeApplication.getInstance().handler = new Handler(callback);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, before this activity is removed from the application's list.
        HttpManager.getInstance().cancelAll(true);

        HyehomeApplication.getInstance().removeActivity(this);
    }

}
