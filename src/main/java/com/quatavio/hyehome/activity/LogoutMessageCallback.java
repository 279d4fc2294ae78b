/*
 * Logs the user out of the app when a BaseActivity's handler receives
 * HttpCallback.CODE_LOGIN_EXPIRED. It unbinds the push alias, toasts the message text, stops
 * CheckMessageSevice, finishes the tracked activities and opens LoginActivity with reLogin set.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.igexin.sdk.PushManager;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.model.bean.User;
import com.quatavio.hyehome.service.CheckMessageSevice;

import http.HttpCallback;

class LogoutMessageCallback implements Handler.Callback {
    final BaseActivity activity;

    LogoutMessageCallback(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == HttpCallback.CODE_LOGIN_EXPIRED) {
            if (HyehomeApplication.getInstance().activities != null && HyehomeApplication.getInstance().activities.size() != 0) {
                User user = HyehomeApplication.getInstance().getLoginUser();
                if (user!=null){
                    // The alias is "U" plus the user's phone, so this step needs a logged-in user
                    // and is skipped when there is none.
                    PushManager.getInstance().unBindAlias(activity.getApplicationContext(), "U"+user.getUserPhone(), true);
                }
                activity.showToast((String) message.obj);
                activity.stopService(new Intent(activity.context, CheckMessageSevice.class));
                HyehomeApplication.getInstance().finishAllActivities();
                Intent intent = new Intent(activity.context, LoginActivity.class);
                intent.putExtra("reLogin", true);
                activity.startActivity(intent);
            }
        }
        // Returns true for every message, including ignored ones, so the Handler's own
        // handleMessage never runs for them.
        return true;
    }
}
