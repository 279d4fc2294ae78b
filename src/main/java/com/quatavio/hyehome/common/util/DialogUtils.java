/*
 * Builds loading dialogs from the layout dialog_loading with the style dialogLoading; the two
 * public methods differ only in their message text. Each call returns a new dialog that is not yet
 * shown, and the caller shows and dismisses it.
 */
package com.quatavio.hyehome.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatavio.hyehome.R;

/**
 * 加载中对话框（布局 dialog_loading，样式 dialogLoading）
 */
public class DialogUtils {

	/** 网络请求时显示的“加载中”对话框 */
	public static Dialog createLoadingDialog(Context context) {
		return createDialog(context, "加载中...");
	}

	/** 提交、上传时显示的“请稍候”对话框 */
	public static Dialog createProgressDialog(Context context) {
		return createDialog(context, "请稍候...");
	}

	private static Dialog createDialog(Context context, String msg) {
		// With a null root, the layout's own root layout_ attributes are dropped; setContentView
		// below gives the view the dialog's params instead.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView msgText = (TextView) view.findViewById(R.id.id_tv_loadingmsg);
		msgText.setText(msg);
		Dialog dialog = new Dialog(context, R.style.dialogLoading);
		dialog.setContentView(view);
		return dialog;
	}
}
