package com.quatavio.hyehome.activity;

import android.app.AlertDialog;

import http.HttpCallback;
import http.HttpResponse;

class ResetPasswordCallback extends HttpCallback {
    final RetrievePasswordActivity outer;
	private final String phone;
	
	ResetPasswordCallback (RetrievePasswordActivity activity, String phone) {
		this.outer = activity;
        this.phone = phone;
	}

    @Override
    public void onSuccess(HttpResponse response) {
        if (10000 == response.getCode()) {
			new AlertDialog.Builder(this.outer.context)
					.setMessage("修改成功")
					.setPositiveButton("确定", new ResetPasswordDialogListener(this, phone))
					.create()
					.show();
        } else {
        	this.outer.showToast("修改失败: " + response.getMessage());
        }
        // Closed for every response code; onFailure closes it on its own.
        this.outer.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String errorNo, String strMsg) {
    	this.outer.showToast(strMsg);
    	this.outer.loadingDialog.dismiss();
    }
}
