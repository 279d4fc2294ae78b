/*
 * Starts each person-center destination activity from the given activity with an explicit intent
 * and no extras. Nothing is finished and no result is requested, so the calling activity stays on
 * the back stack and regains focus when the user returns.
 */
package com.quatavio.hyehome.common.util;

import android.app.Activity;
import android.content.Intent;

import com.quatavio.hyehome.activity.MyInfoActivity;
import com.quatavio.hyehome.activity.MyTwoCodeActivity;
import com.quatavio.hyehome.activity.VipActivity;
import com.quatavio.hyehome.activity.WalletActivity;

/**
 * 个人中心各入口的页面跳转
 */
public class NavigationUtils {

	/** 个人资料 */
	public static void toMyInfo(Activity activity) {
		activity.startActivity(new Intent(activity, MyInfoActivity.class));
	}

	/** 钱包 */
	public static void toWallet(Activity activity) {
		activity.startActivity(new Intent(activity, WalletActivity.class));
	}

	/** 会员认证 */
	public static void toVip(Activity activity) {
		activity.startActivity(new Intent(activity, VipActivity.class));
	}

	/** 我的二维码 */
	public static void toTwoCode(Activity activity) {
		activity.startActivity(new Intent(activity, MyTwoCodeActivity.class));
	}
}
