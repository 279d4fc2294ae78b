package com.quatavio.hyehome.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import api.UserApi;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;

import java.util.List;

/**
 * Started service that polls the server for the message count. It notifies when the count rises
 * while the app is in front.
 */
public class CheckMessageSevice extends Service {

	/**
	 * Delay between polls in milliseconds: 20000 ms is 20 seconds.
	 */
	long pollInterval = 20000;
	Handler handler;
	Context context;
	private UserApi userApi;

    private SpeechSynthesizer synthesizer =null;





	/**
	 * Relies on onCreate having created the synthesizer. A message that arrives while speaking is
	 * dropped.
	 */
	final void speak(Context context , String msg) {
        if((Boolean)SpUtils.get(context, "openSpeech", true)) {
            if(!synthesizer.isSpeaking()) {
                String speechCode = (String) SpUtils.get(context, "speechCode", "xiaoyan");
                synthesizer.setParameter(SpeechConstant.VOICE_NAME, speechCode);
                synthesizer.startSpeaking(msg, null);
            }
        }
		
	}


	final void showNotification(Context context , String title , String content ,Intent intent) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title)
				.setContentText(content)
				.setAutoCancel(true);
		// Here the sound comes from the notification defaults, not from a MediaPlayer.
		if((Boolean)SpUtils.get(getApplicationContext(), "openSounds", true)) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
		builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id 1000 as PushReceiver, so a notification from either source replaces the
		// other.
		manager.notify(1000, builder.getNotification());

	}

	//用于判断应用程序是否运行在前台
	final boolean isAppInForeground(Context context) {
	        // On API 21 and above this checks the importance of the app's own process. Below 21 it
	        // checks the top task's package.
	        ActivityManager activityManager = (ActivityManager) context
	                .getSystemService(Context.ACTIVITY_SERVICE);
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
	            for (int i = 0; processes != null && i < processes.size(); i++) {
	                final ActivityManager.RunningAppProcessInfo currentInfo = processes.get(i);
	                if (!TextUtils.isEmpty(currentInfo.processName)
	                        && currentInfo.processName.equals(context.getPackageName())) {
	                    return currentInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	                }
	            }
	        } else {
	            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
	            if (!tasks.isEmpty()) {
	                ComponentName topActivity = tasks.get(0).topActivity;
	                if (topActivity.getPackageName().equals(context.getPackageName())) {
	                    return true;
	                }
	            }
	        }
	        return false;
	    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context =this;
		userApi = new UserApi();
		handler = new Handler(handlerCallback);
        if(synthesizer==null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
            String speechCode =(String) SpUtils.get(this, "speechCode", "xiaoyan");
            //设置发音人
            synthesizer.setParameter(SpeechConstant.VOICE_NAME,speechCode);
            synthesizer.setParameter(SpeechConstant.SPEED,"50");
            synthesizer.setParameter(SpeechConstant.VOLUME,"90");
            // 引擎类型
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the queued messages ends the self-rescheduling poll chain.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		synthesizer.destroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start queues one delayed message. Every handled message requeues itself, so each
		// start command runs its own chain. START_STICKY asks the system to restart the service
		// after it is killed.
		handler.sendEmptyMessageDelayed(1000, pollInterval);
		return START_STICKY;
	}

	protected void pollMessages() {
		String loginToken = (String) SpUtils.get(getApplicationContext(),
				"login_token", "");
		// Without a stored login token no request is sent, but the poll loop keeps running.
		if (!TextUtils.isEmpty(loginToken)) {
			userApi.getUnreadCount(loginToken, new MessageQueryCallback(this));
		}
	}

	/**
	 * Field initializers run before onCreate, so this is set when onCreate builds the Handler.
	 */
	private Handler.Callback handlerCallback = new MessagePollHandler(this);

}
