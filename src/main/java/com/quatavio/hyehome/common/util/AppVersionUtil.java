/*
 * Checks for a newer app version. It asks the server for the latest version record through
 * CommonApi.getAppVersion, parses the response data with Gson into VersionUpdateEntity and
 * compares its versionNum with this package's versionCode. A higher number shows a dialog whose
 * download button opens the record's client URL. Otherwise a toast appears only when the caller
 * asked for it. The singleton holds no state, and the package info is read fresh from
 * PackageManager on every call.
 */
package com.quatavio.hyehome.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quatavio.hyehome.model.bean.VersionUpdateEntity;

import api.CommonApi;
import http.HttpCallback;
import http.HttpResponse;

/**
 * 版本检查：向服务器取最新版本记录，其版本序号 versionNum 大于本应用的 versionCode 时提示下载更新。
 */
public class AppVersionUtil {

	private static AppVersionUtil instance;

	private AppVersionUtil() {
	}

	/**
	 * Synchronized so that two threads cannot each create an instance.
	 */
	public static synchronized AppVersionUtil getInstance() {
		if (instance == null) {
			instance = new AppVersionUtil();
		}
		return instance;
	}

	/**
	 * @param showLatest 已是最新版本时是否提示（“检查更新”按钮为 true，启动时为 false）
	 */
	public void checkVersion(final Context context, final boolean showLatest) {
		new CommonApi().getAppVersion(getVersionName(context), new HttpCallback() {
			@Override
			public void onSuccess(HttpResponse response) {
				// Any other code ends the check silently, even when showLatest is true.
				if (response.getCode() != 10000) {
					return;
				}
				VersionUpdateEntity version = new Gson().fromJson(response.getData(), VersionUpdateEntity.class);
				// For example, a server versionNum of 12 against an installed versionCode of 11
				// shows the dialog, while 11 against 11 falls through to the toast when showLatest
				// is set. Failed package info gives 0, so any positive versionNum counts as newer.
				if (version != null && version.getVersionNum() > getVersionCode(context)) {
					showUpdateDialog(context, version);
				} else if (showLatest) {
					Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showUpdateDialog(final Context context, final VersionUpdateEntity version) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + StringUtils.nullToEmpty(version.getVersionName()))
				.setMessage(StringUtils.nullToEmpty(version.getNote()))
				.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.getClientUrl()));
						// NEW_TASK lets the passed context be something other than an Activity,
						// such as the application context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				})
				.setNegativeButton("以后再说", null)
				.create().show();
	}

	/** 本应用的版本名称（manifest 的 versionName） */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// info is null only when the package lookup fails, and then an empty name is sent to the
		// server.
		return info == null ? "" : info.versionName;
	}

	private static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
