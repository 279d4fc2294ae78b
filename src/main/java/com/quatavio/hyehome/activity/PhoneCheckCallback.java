package com.quatavio.hyehome.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallback;
import http.HttpResponse;

/**
 * Checks whether the phone is taken, then starts the countdown and requests the code; the third
 * constructor argument carries the code type.
 */
class PhoneCheckCallback extends HttpCallback {
    final RegisterActivity activity;
	private final String phone;
	private final String type;
	
	PhoneCheckCallback (RegisterActivity activity, String phone, String type) {
		this.activity = activity;
        this.phone = phone;
        this.type = type;
	}

    @Override
    public void onSuccess(HttpResponse response) {
		if (10000 == response.getCode()) {
			String result = response.getData();
	    	boolean isHave = false;
			try{
				JSONObject data = new JSONObject(result);
				// A parse error leaves isHave false, so registration still goes ahead.
				isHave = data.getBoolean("isHave");
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("whetherHasPhone", "json解析出错");
			}
			// only request a code for a number that is not taken yet
			if (!isHave) {
				this.activity.startCountdownAndRequest(this.phone, this.type);
			} else {
				this.activity.showToast("号码已注册");
			}
		}
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
		this.activity.showToast(strMsg);
    }
}
