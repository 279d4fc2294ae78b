/*
 * Shows the logged-in user's account page: phone, head image, rating, balance, certification state
 * and unread message count, with entries to the wallet, membership, driver list, settings and
 * other screens. onCreate first fills the page from the user cached in the application, then asks
 * the server for account data and the unread count, and starts a background thread that prepares
 * the share picture. A receiver for the "updateUserInfo" broadcast re-runs refreshUserInfo while
 * the activity lives, and returning from the message center refreshes the count. Logout clears the
 * token, push alias, polling service and image caches before closing all activities.
 */
package com.quatavio.hyehome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.NavigationUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.User;
import com.quatavio.hyehome.service.CheckMessageSevice;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import api.UserApi;
import config.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

/**
 * 个人中心
 */
public class PersonCenterActivity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Request code for the message center; onActivityResult refreshes the unread count when a
	 * result with this code comes back.
	 */
	public static int REQUEST_MESSAGE = 101;
	
	private TextView walletText;
	private RelativeLayout vipLayout;
	private TextView myDriverText;
	private TextView shareText;
	private TextView twoCodeText;
	private LinearLayout infoLayout;
	private Button logoutButton;
	
	private ImageView headImage;
	
	private TextView phoneText; // 手机号
	private TextView balanceText; // 余额
	private TextView authStatusText; // 已认证/未认证
	private TextView settingText;
	
	private Context context;
	private RatingBar ratingBar;
	private UserApi userApi;
	
	private String sharePicPath;
	
	/**
	 * One drawable serves as the loading, empty-address and failure placeholder; loading waits
	 * 1000 ms, results are cached in memory and on disk, and images are downsampled by powers of
	 * two. The Handler is bound to the thread that builds the activity object.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.two_ds_code_head_icon)
	.showImageForEmptyUri(R.drawable.two_ds_code_head_icon)
	.showImageOnFail(R.drawable.two_ds_code_head_icon)
	.delayBeforeLoading(1000)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
	.displayer(new SimpleBitmapDisplayer())
	.handler(new Handler())
	.build();
	
	/**
	 * Location passed in by the caller and only forwarded to the driver list screen.
	 */
	private String localProvince;
	private String localCity;
	private String localCounty;
	
	TextView msgNumText; // 未读消息数
	
	private void initTitleBar() {
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleText = (TextView) findViewById(R.id.tv_title_content);
		ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);
		msgNumText = (TextView)findViewById(R.id.tv_msg_num);
		backButton.setOnClickListener(new PersonCenterBackListener(this));
		msgView.setVisibility(View.VISIBLE);
		titleText.setText("个人中心");
		// One listener serves both the message icon and the unread count text.
		MessageCenterClickListener listener = new MessageCenterClickListener();
		msgView.setOnClickListener(listener);
		msgNumText.setOnClickListener(listener);
	}
	
	private void readIntent() {
		Intent intent = this.getIntent();
		if (intent != null) {
			localProvince = intent.getStringExtra("localProvince");
			localCity = intent.getStringExtra("localCity");
			localCounty = intent.getStringExtra("localCounty");
		}
	}
	
	private void bindClicks() {
		walletText.setOnClickListener(this);
		vipLayout.setOnClickListener(this);
		myDriverText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		twoCodeText.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		settingText.setOnClickListener(this);
	}
	
	private void findViews() {
		walletText = (TextView) findViewById(R.id.wallet_bnt);
		vipLayout = (RelativeLayout) findViewById(R.id.vip_bnt);
		myDriverText = (TextView) findViewById(R.id.my_driver_bnt);
		shareText = (TextView) findViewById(R.id.share_bnt);
		twoCodeText = (TextView) findViewById(R.id.two_code_bnt);
		infoLayout = (LinearLayout) findViewById(R.id.pc_info_bnt);
		logoutButton = (Button) findViewById(R.id.btn_logout);
		headImage = (ImageView)findViewById(R.id.iv_pc_head);
		phoneText = (TextView)findViewById(R.id.tv_pc_userphone);
		balanceText = (TextView)findViewById(R.id.tv_pc_balance);
		authStatusText = (TextView)findViewById(R.id.tv_auth_status);
		settingText = (TextView)findViewById(R.id.tv_setting);
		ratingBar = (RatingBar)findViewById(R.id.ratingBar_pc_home);
	}
	
	// 加载账户信息
	private void loadAccount() {
		// Uses the stored login token, or an empty string if none is stored.
		String token = (String)SpUtils.get(context, "login_token", "");
		userApi.getUserInfo(token, new UserInfoCallback(this, 1));
	}
	
	// 刷新用户信息
	final void refreshUserInfo() {
		// 如果已经登录
		User user = HyehomeApplication.getInstance().getLoginUser();
		// Reads the user cached by the application, not the server; with no user cached the page
		// keeps its current content. Otherwise the stored phone, head image, rating, phone text,
		// balance and certification label are all rewritten.
		if (user != null) {			
			// 用户手机号
			SpUtils.remove(context, "user_phone");
			SpUtils.put(context, "user_phone", user.getUserPhone());
			// 装载用户头像
			String photo = user.getMyLogoImg();
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(photo, "s"),
					headImage, imageOptions);
			ratingBar.setRating(user.getEvaluate());
			phoneText.setText(user.getUserPhone());
			// A null balance leaves the previous text in place. "#.##" keeps at most two decimals
			// and drops trailing zeros: 3.456 shows 3.46, 12.50 shows 12.5 and 10.0 shows 10.
			if (user.getBalance() != null) {
				DecimalFormat df =new DecimalFormat("#.##");
				balanceText.setText("余额："+df.format(user.getBalance()));
			}
			// Null or 0 is shown as not certified; any other value as certified.
			if (user.getAuthStatus() == null|| user.getAuthStatus() == 0) {
				authStatusText.setText("未认证");
			} else {
				authStatusText.setText("已认证");
			}
		}
	}
	
	// 注销时跳转到登录页面
	final void logout(){
		// The stored token is removed before the login screen opens; the "reLogin" extra marks
		// this start as a return after logout.
		SpUtils.remove(context, "login_token");
		Intent intent = new Intent(context,LoginActivity.class);
		intent.putExtra("reLogin", true); // 标记为重新登陆
		startActivity(intent);
		User user = HyehomeApplication.getInstance().getLoginUser();
		if (user != null) {
			// Unbinds the push alias built as "U" plus the phone number, only when a user is still
			// cached.
			PushManager.getInstance().unBindAlias(getApplicationContext(), "U"+user.getUserPhone(), true);		
		}
		// 停止轮询服务
		Intent stopPolling = new Intent(context, CheckMessageSevice.class);
		stopService(stopPolling);
		
		// Both image caches are emptied, so images are fetched again after the next login.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		// 清除所有activity
		HyehomeApplication.getInstance().finishAllActivities();
	}
	
	// 从服务器获取消息数
	private void refreshMessageCount() {
		String token = (String)SpUtils.get(context, "login_token","");
		// 获取消息数
		userApi.getUnreadCount(token, new MessageCountCallback(this));
	}
	
	/**
	 * 显示分享对话框
	 */
	private void showShareDialog() {
		// Shares the site link, title and slogan together with the picture made by
		// prepareSharePicture; sharePicPath is set on the background thread started in onCreate
		// and is null when making the picture failed.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		oks.setTitle(  "速达通");
		oks.setTitleUrl("http://www.freight-app.example/");
		oks.setText(    "一家人的货运平台，安全 高效  省心。");
		oks.setImagePath(sharePicPath);
		oks.setUrl(     "http://www.freight-app.example/");
		oks.setComment( "一家人的货运平台，安全 高效  省心。");
		oks.setSite(   getString(R.string.app_name));
		oks.setSiteUrl("http://www.freight-app.example/");
		// 启动分享GUI
		oks.setSilent(false);
		oks.show(context);
	}
	
	// 制作分享图片
	final void prepareSharePicture() {
		// The picture is written only when the file is missing, so a file left from an earlier run
		// is reused as is.
		sharePicPath = ImageOptions.CACHE_DIR + "launcher.jpg";
		try {
			File file = new File(sharePicPath);
			if (!file.exists()) {
				File parent = file.getParentFile();
				if (!parent.exists()) {
					// mkdirs creates the whole missing directory chain.
					parent.mkdirs();
				}
				file.createNewFile();
				Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				FileOutputStream output = new FileOutputStream(file);
				try {
					// JPEG at quality 100; the stream is closed in finally even when compress or
					// flush throws.
					img.compress(Bitmap.CompressFormat.JPEG, 100, output);
					output.flush();
				} finally {
					output.close();
				}
			}
		} catch (Throwable e) {
			// Any Throwable ends here; clearing sharePicPath makes the share dialog go without an
			// image path.
			e.printStackTrace();
			// 删掉写了一半的文件，下次重新生成
			new File(sharePicPath).delete();
			sharePicPath = null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes whatever the result code is, as long as the request came from the message
		// center.
		if (requestCode == REQUEST_MESSAGE) {
			refreshMessageCount(); // 查看消息时返回
		}
	}

	@Override
	public void onClick(View v) {
		// Only the driver list case uses this intent.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.pc_info_bnt: // 个人资料
				NavigationUtils.toMyInfo(this);				
				break;
			case R.id.wallet_bnt: // 钱包
				NavigationUtils.toWallet(this);
				break;
			case R.id.vip_bnt: // 会员
				NavigationUtils.toVip(this);
				break;
			case R.id.my_driver_bnt: // 达人
				// readIntent runs last in onCreate but before any click can arrive, so these
				// fields are set by then, or null when the extras were absent.
				intent.setClass(context, MyDriverActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			case R.id.share_bnt: // 分享
				showShareDialog();
				break;
			case R.id.two_code_bnt:
				NavigationUtils.toTwoCode(this);
				break;
			case R.id.tv_setting:
				startActivity(new Intent(context, MyInfoActivity.class));
				break;
			case R.id.btn_logout: // 注销
				logout();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pc_home);
		// context must be set first, since loadAccount, refreshUserInfo and refreshMessageCount
		// all read it.
		context = this;
		userApi = new UserApi();
		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// activity.
		userInfoReceiver = new UserInfoReceiver();
		registerReceiver(userInfoReceiver, new IntentFilter("updateUserInfo"));
		initTitleBar();
		findViews();
		bindClicks();
		// Fills the page at once from cached data; loadAccount below asks the server for fresh
		// data.
		refreshUserInfo(); // 尽快显示用户信息
		
		// SharePictureTask runs off the main thread.
		new Thread(new SharePictureTask(this)).start();
		loadAccount();
		refreshMessageCount();
		// The location extras are read only here, after both requests have started.
		readIntent();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws for a receiver that is not registered, so this call must stay
		// paired with the registration in onCreate.
		unregisterReceiver(userInfoReceiver);
	}
	
	/**
	 * 接收更新用户信息的广播接收器
	 */
	class UserInfoReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again although the filter only admits "updateUserInfo".
			if ("updateUserInfo".equals(intent.getAction())) {
				// 更新用户信息
				refreshUserInfo();
			}
		}
	}
	
	/**
	 * 消息中心点击监听器
	 */
	class MessageCenterClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(context, MessageCenterActivity.class);
			// Started for a result so that coming back runs onActivityResult with REQUEST_MESSAGE
			// and refreshes the unread count.
			startActivityForResult(intent, REQUEST_MESSAGE);
		}
	}
	
	/**
	 * Set in onCreate and read in onDestroy.
	 */
	private UserInfoReceiver userInfoReceiver;
}
