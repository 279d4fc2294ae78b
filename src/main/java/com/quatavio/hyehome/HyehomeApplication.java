/*
 * Holds process-wide state for the app. onCreate publishes the singleton, installs the crash
 * handler, creates the activity list, and sets up the image loader, signing key, HTTP debug flag
 * and speech service. Activities add and remove themselves in the shared list, and
 * finishAllActivities closes all of them in one pass. The handler field stays null here and is
 * filled by BaseActivity. restartApp starts the start screen in a new task and then kills the
 * current process.
 */
package com.quatavio.hyehome;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;

import security.SignConfig;

import http.HttpManager;
import http.TokenImageDownloader;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.quatavio.hyehome.activity.StartActivity;
import com.quatavio.hyehome.common.util.Hyehome;
import com.quatavio.hyehome.model.bean.User;

import java.util.LinkedList;
import java.util.List;

public class HyehomeApplication extends Application {

	private static HyehomeApplication instance;
	public List<Activity> activities;
	public Handler handler;

	private User currentUser;

	/**
	 * The handler is built when the object is constructed but only takes effect once onCreate
	 * installs it as the default handler.
	 */
	private Thread.UncaughtExceptionHandler exceptionHandler =
			new CrashRestartHandler(this);

	//加载本地库
	static {
		// Runs once, when the class is first loaded, before any instance exists.
		System.loadLibrary("hyehome");
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static HyehomeApplication getInstance() {
		return instance;
	}

	public static int unreadCount = 0;

	/**
	 * Relies on onCreate having created the list first.
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void setUser(User user) {
		this.currentUser = user;
	}

	public User getLoginUser() {
		return currentUser;
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * finish() only schedules destruction, so the removeActivity calls from BaseActivity.onDestroy
	 * come after this loop and the clear, and the list is not changed while it is being iterated.
	 */
	public void finishAllActivities() {
		if (activities == null || activities.size() == 0) {
			return;
		}

		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}

		activities.clear();
	}


	/**
	 * 重启应用：打开启动页并结束当前进程
	 */
	public void restartApp() {
		// Uses the static instance as the Context. FLAG_ACTIVITY_NEW_TASK is required because the
		// activity is started from an Application context rather than from an Activity.
		Intent intent = new Intent(instance, StartActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		instance.startActivity(intent);
		// Ends the crashed process right after the start request, so the old process never
		// resumes.
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// From here on, any uncaught exception on any thread triggers restartApp.
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

		if (activities == null) {
			activities = new LinkedList<Activity>();
		}

		// The isInited guard keeps ImageLoader from being configured a second time in the same
		// process.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
					.imageDownloader(new TokenImageDownloader(this)).build());
			L.writeDebugLogs(false);
			L.writeLogs(false);
		}

		SignConfig.KEY = new Hyehome().getKey();

		HttpManager.getInstance().setDebug(false);

		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
		Setting.setShowLog(false);
	}
}
