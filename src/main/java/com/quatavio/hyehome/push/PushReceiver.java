package com.quatavio.hyehome.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.activity.MainActivity;
import com.quatavio.hyehome.activity.MessageCenterActivity;
import com.quatavio.hyehome.activity.StartActivity;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.model.bean.PushDataEntity;
import com.quatavio.hyehome.model.bean.User;

import java.util.List;

/**
 * Receives broadcasts from the igexin push SDK. It handles pass-through payloads (GET_MSG_DATA)
 * and client-id delivery (GET_CLIENTID).
 */
public class PushReceiver extends BroadcastReceiver {


	/**
	 * player and soundPlaying are static, so they outlive a single receiver instance. They gate
	 * playback across broadcasts.
	 */
	private static MediaPlayer player =null;
	public static boolean soundPlaying = false;
	/**
	 * Set in onReceive before dispatchNotification and speak read it.
	 */
	PushDataEntity pushData =null;

    private SpeechSynthesizer synthesizer =null;

    

	/**
	 * The player is built once, on the application context, using the default notification sound.
	 * soundPlaying is cleared only by MediaCompletionListener.
	 */
	private void playAlertSound(Context context) {
		if(player==null) {
			Uri notification = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			player = MediaPlayer.create(HyehomeApplication.getInstance().getApplicationContext(),
					notification);
			if (player == null) {
				// 没有可用的提示音
				return;
			}
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnCompletionListener(new MediaCompletionListener(this));
		}
		// Both checks must pass. A push that arrives while the sound is still playing produces no
		// second start.
		if(!soundPlaying && !player.isPlaying()) {
			soundPlaying=true;
			player.start();
		}
	
	}
	
	private void speak(Context context , String msg) {
		// The "openSpeech" preference defaults to true when it has never been stored.
		if((Boolean)SpUtils.get(context, "openSpeech", true)) {
            if(synthesizer==null) {
                synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
                String speechCode = (String) SpUtils.get(context, "speechCode", "xiaoyan");
                //设置发音人
                synthesizer.setParameter(SpeechConstant.VOICE_NAME, speechCode);
                synthesizer.setParameter(SpeechConstant.SPEED,"50");
                synthesizer.setParameter(SpeechConstant.VOLUME,"90");
                // 引擎类型
                synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            }
            // The voice is re-read on every call, so a changed "speechCode" preference applies
            // without rebuilding. A message that arrives mid-speech is dropped, not queued.
            if(!synthesizer.isSpeaking()) {
                String speechCode = (String) SpUtils.get(context, "speechCode", "xiaoyan");
                synthesizer.setParameter(SpeechConstant.VOICE_NAME, speechCode);
                synthesizer.startSpeaking(msg, null);
            }
		}
		
	}


	private void showNotification(Context context , String title , String content ,Intent intent) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title)
				.setContentText(content)
				.setAutoCancel(true);
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras. The fixed id 1000 makes each push replace the previous notification.
		builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(1000, builder.getNotification());

	}

	private void dispatchNotification(Context context) {
		Intent intent = new Intent();
		// MessageCenterActivity opens when the app or MainActivity is in front. Otherwise the tap
		// opens StartActivity.
		if(isAppInForeground(context)) {
			intent.setClass(context, MessageCenterActivity.class);
			showNotification(context, "货运e家通知", pushData.getMessage(), intent);
		}else {
			if(MainActivity.isForeground){
				intent.setClass(context, MessageCenterActivity.class);
				showNotification(context, "货运e家通知", pushData.getMessage(), intent);
			}else{
				intent.setClass(context, StartActivity.class);
				showNotification(context, "货运e家通知", pushData.getMessage(), intent);
			}
		}
	}
	

	
	//用于判断应用程序是否运行在前台
	  private boolean isAppInForeground(Context context) {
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

	/**
	 * The action code in the extras selects the branch. Unknown codes are ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		User user = HyehomeApplication.getInstance().getLoginUser();
	    switch (bundle.getInt(PushConsts.CMD_ACTION)) {
	    case PushConsts.GET_MSG_DATA:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// Decoded with the platform default charset.
				String data = new String(payload);
				try {
					pushData = new Gson().fromJson(data, PushDataEntity.class);
				} catch (JsonSyntaxException e) {
					//消息正常格式有误
					break;
				}
				if (pushData == null) {
					//消息为空
					break;
				}
				// 推送消息数加一
				HyehomeApplication.unreadCount++;
				if((Boolean) SpUtils.get(context, "openSounds", true)) {
					playAlertSound(context);
				}
				dispatchNotification(context);
				speak(context,pushData.getMessage());
			}

			break;
		case PushConsts.GET_CLIENTID:
			if(user!=null){
				// The alias is "U" followed by the phone number, e.g. phone "12345" gives
				// "U12345". It is bound only if a user is logged in when the client id arrives.
				PushManager.getInstance().bindAlias(context.getApplicationContext(), "U" + user.getUserPhone());
			}

			break;
		default:
			break;
		}
	}

}
