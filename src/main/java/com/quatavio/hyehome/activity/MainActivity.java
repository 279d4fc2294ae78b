/*
 * Home screen. onCreate builds a three-page auto-scrolling banner with matching dots, wires the
 * menu tiles and starts a network location request. It then asks for user info and the unread
 * message count when a login token is stored, requests the banners, and registers an
 * "updateMsgCount" receiver. Location callbacks fill localProvince, localCity and localCounty,
 * which several menu routes pass on as extras. Tiles handled by onClick need both a stored token
 * and a loaded login user; tiles on MenuClickListener check neither. Leaving the app needs a
 * second back press while exitPressed is still set.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.CommonApi;
import api.UserApi;
import http.HttpManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.igexin.sdk.PushManager;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.AppVersionUtil;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.view.AutoScrollViewPager;
import com.quatavio.hyehome.model.bean.BannerEntity;
import com.quatavio.hyehome.model.bean.BannerList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 * 
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	Context context;
	private LocationManagerProxy locationManager;

	private Button dialButton;
	private AlertDialog contactDialog;

	TextView msgCountView;
	TextView localTextView;

	private AutoScrollViewPager bannerPager;
	/**
	 * One dot per banner page; the indexes must match the three views built in createBannerViews.
	 */
	private View[] dotViews = new View[3];

	private UserApi userApi;
	private CommonApi homeApi;

	/**
	 * Index of the selected banner page, used by both the dot highlighting and
	 * BannerClickListener.
	 */
	private int currentPage = 0;

	BannerList banners;
	/**
	 * Null until it is assigned; banner taps do nothing while it is null.
	 */
	List<BannerEntity> bannerEntities;
	List<ImageView> bannerViews;

	private MsgCountReceiver msgReceiver;

	/**
	 * These stay empty until the first location callback, so a tile tapped before then passes
	 * empty strings.
	 */
	private String localProvince = ""; // 本地省
	String localCity = ""; // 本地市
	private String localCounty = ""; // 本地区县

	/**
	 * Loading, empty-URI and failed loads all show the same drawable; loading starts after a 500
	 * ms delay and images are cached in memory.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.lunbo_car)
			.showImageForEmptyUri(R.drawable.lunbo_car)
			.showImageOnFail(R.drawable.lunbo_car)
			.delayBeforeLoading(500).cacheInMemory(true).build();

	/**
	 * 初始化title bar
	 */
	private void initMsgViews() {
		ImageView msgView = (ImageView) findViewById(R.id.tv_title_msg);
		msgCountView = (TextView) findViewById(R.id.tv_msg_count);

		// The icon and the count badge share one listener, so a tap on either follows the same
		// route.
		MsgClickListener listener = new MsgClickListener();
		msgView.setOnClickListener(listener);
		msgCountView.setOnClickListener(listener);
	}

	/**
	 * 显示消息
	 * 
	 * @param msg
	 *            提示消息
	 */
	final void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 加载菜单组件
	 */
	private void initMenu() {
		LinearLayout zhengcheMenu = (LinearLayout) findViewById(R.id.menu_zhengche);
		LinearLayout lingdanMenu = (LinearLayout) findViewById(R.id.menu_lingdan);
		RelativeLayout carSourceMenu = (RelativeLayout) findViewById(R.id.menu_vehicle_list);
		RelativeLayout specialLineMenu = (RelativeLayout) findViewById(R.id.menu_special_list);
		RelativeLayout myOrderMenu = (RelativeLayout) findViewById(R.id.menu_my_order);
		RelativeLayout myDriverMenu = (RelativeLayout) findViewById(R.id.menu_my_driver);
		RelativeLayout personCenterMenu = (RelativeLayout) findViewById(R.id.menu_person_center);
		RelativeLayout contactMenu = (RelativeLayout) findViewById(R.id.menu_contact_service);
		localTextView = (TextView) findViewById(R.id.tv_title_local);

		bannerPager = (AutoScrollViewPager) findViewById(R.id.viewpager_banner);
		dotViews[0] = findViewById(R.id.v_dot0);
		dotViews[1] = findViewById(R.id.v_dot1);
		dotViews[2] = findViewById(R.id.v_dot2);

		// The adapter and the dot array both assume exactly three pages.
		BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(
				createBannerViews());
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new PageChangeListener());

		// Auto scroll starts here and again in onResume, and stops in onPause.
		bannerPager.setInterval(2000);
		bannerPager.setAutoScrollDurationFactor(3.0);
		bannerPager.startAutoScroll();

		View contactView = getLayoutInflater().inflate(
				R.layout.layout_dialog_contact_service, null);
		dialButton = (Button) contactView.findViewById(R.id.btn_dail_now);
		// Built once and reused; the contact tile opens and closes it.
		contactDialog = new AlertDialog.Builder(context).setView(contactView)
				.create();
		contactDialog.setCanceledOnTouchOutside(true);

		// These five tiles go through onClick, which checks login first; the four below use
		// MenuClickListener, which does not.
		zhengcheMenu.setOnClickListener(this);
		lingdanMenu.setOnClickListener(this);
		myOrderMenu.setOnClickListener(this);
		myDriverMenu.setOnClickListener(this);
		personCenterMenu.setOnClickListener(this);

		MenuClickListener listener = new MenuClickListener();
		contactMenu.setOnClickListener(listener);
		dialButton.setOnClickListener(listener);
		carSourceMenu.setOnClickListener(listener);
		specialLineMenu.setOnClickListener(listener);
	}

	/**
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		String loginToken = (String) SpUtils.get(context,
				"login_token", "");
		// Skipped when no token is stored, so a logged-out user sends no request.
		if (!"".equals(loginToken)) {
			userApi.getUserInfo(loginToken, new MainReLoginCallback(this, 1));
		}
	}

	/**
	 * 创建banner对应的ImageView
	 */
	private List<ImageView> createBannerViews() {
		bannerViews = new ArrayList<ImageView>();
		BannerClickListener listener = new BannerClickListener();
		// Builds three placeholder views that all show the same drawable until they are given
		// other content.
		for (int i = 0; i < 3; i++) {
			ImageView imgView = new ImageView(this);
			imgView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imgView.setImageResource(R.drawable.lunbo_car);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			imgView.setOnClickListener(listener);

			bannerViews.add(imgView);
		}
		return bannerViews;
	}

	/**
	 * 加载首页数据
	 */
	private void loadHomeData() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen metrics are passed to the callback along with the request.
		homeApi.getBanners("1", null, null, new MainBannerCallback(this, dm));
	}

	/**
	 * 初始化推送
	 */
	private void initPush() {
		// Push is set up only if the application already holds a login user at this point in
		// onCreate.
		if (HyehomeApplication.getInstance().getLoginUser() != null) {
			PushManager pushManager = PushManager.getInstance();
			pushManager.initialize(this.getApplicationContext());
			// Push is turned on only when it is currently off.
			if (!pushManager.isPushTurnedOn(this.getApplicationContext())) {
				pushManager.turnOnPush(this.getApplicationContext());
			}
			pushManager.getClientid(this
					.getApplicationContext());
		}
	}

	/**
	 * 初始化位置信息
	 */
	private void initLocation() {
		/**
		 * 初始化amap api对象
		 */
		locationManager = LocationManagerProxy.getInstance(this);
		// Updates go to LocationListener; GPS is turned off right after, which leaves network
		// positioning.
		locationManager.requestLocationData("lbs",
				-1, 15, new LocationListener());
		locationManager.setGpsEnable(false);// false表示纯网络定位
	}

	/**
	 * 刷新消息数量
	 */
	private void refreshMsgCount() {
		String loginToken = (String) SpUtils.get(context,
				"login_token", "");
		if (!"".equals(loginToken)) {
			userApi.getUnreadCount(loginToken, new UnreadCountCallback(this));
		}
	}

	/**
	 * 判断用户是否已经登陆
	 * 
	 * @return true已登陆,false未登陆
	 */
	private boolean checkLogin() {
		// A stored token is the only test here; an empty token counts as logged out and shows a
		// toast.
		boolean isLogin = true;
		String loginToken = (String) SpUtils.get(context,
				"login_token", "");
		if ("".equals(loginToken)) {
			showToast("你还没登录，请先登录");
			isLogin = false;
		}
		return isLogin;
	}

	/**
	 * 处理返回事件
	 */
	private void handleBackPress() {
		// The first press sets exitPressed and posts MainResetRunnable to run 2000 ms later. A
		// press while exitPressed is still true finishes this activity and asks the application to
		// finish its tracked activities.
		if (!exitPressed) {
			exitPressed = true;
			Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new MainResetRunnable(this), 2000);
		} else {
			finish();
			HyehomeApplication.getInstance().finishAllActivities();
		}
	}

	boolean exitPressed = false;

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	/**
	 * Set to true in onCreate and back to false in onDestroy.
	 */
	public static boolean isForeground = false;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Three outcomes. With no token, login opens with reLogin set to true. With a token but no
		// loaded user, a toast is shown and login opens the same way. Otherwise the tapped tile is
		// routed.
		if (!checkLogin()) {
			intent.setClass(context, LoginActivity.class);
			intent.putExtra("reLogin", true);
			startActivity(intent);
		} else if (HyehomeApplication.getInstance().getLoginUser() == null) {
			showToast("获取用户信息失败，请重新登录");
			intent.setClass(context, LoginActivity.class);
			intent.putExtra("reLogin", true);
			startActivity(intent);
		} else {
			switch (v.getId()) {
			case R.id.menu_zhengche:
				// 发布整车
				intent.setClass(context, PublishZhengCheActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			case R.id.menu_lingdan:
				// 发布零担
				intent.setClass(context, PublishLingDanActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			case R.id.menu_my_order:
				// 查看我的订单
				intent.setClass(context, MyOrderAcrtivity.class);
				startActivity(intent);
				break;
			case R.id.menu_my_driver:
				// 查看我的司机
				intent.setClass(context, MyDriverActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			case R.id.menu_person_center:
				intent.setClass(context, PersonCenterActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			}
		}
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Assigned before initMenu because the contact dialog builder and showToast both use it.
		context = this;
		isForeground = true;

		userApi = new UserApi();
		homeApi = new CommonApi();

		initMsgViews();
		// 初始化菜单
		initMenu();
		// 初始化位置信息
		initLocation();

		// Registered with the application so finishAllActivities can reach it; it is removed again
		// in onDestroy.
		HyehomeApplication.getInstance().addActivity(this);

		// These settings are applied to the shared HttpManager before the requests started below.
		HttpManager.getInstance().setRetryPolicy(0, 50000);
		HttpManager.getInstance().setTimeout(50000);

		/**
		 * 加载用户信息
		 */
		loadUserInfo();
		/**
		 * 初始化推送
		 */
		initPush();
		/**
		 * 刷新消息数量
		 */
		refreshMsgCount();
		/**
		 * 加载首页数据
		 */
		loadHomeData();
		/**
		 * 监听消息数量广播
		 */
		msgReceiver = new MsgCountReceiver();
		// Any broadcast with this action leads to a new unread-count request; the receiver is
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter("updateMsgCount");
		registerReceiver(msgReceiver, filter);
		/**
		 * 检查软件版本
		 */
		AppVersionUtil.getInstance().checkVersion(context, false);
	}

	/**
	 * 消息数量广播
	 * 
	 */
	class MsgCountReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context receiverContext, Intent receivedIntent) {
			// The action is checked again even though the filter only admits this one.
			if ("updateMsgCount".equals(receivedIntent.getAction())) {
				refreshMsgCount();
			}
		}
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isForeground = false;

		// Stops the location updates requested in initLocation.
		locationManager.destroy();

		HyehomeApplication.getInstance().removeActivity(this);
		unregisterReceiver(msgReceiver);
	}

	/**
	 * 定位回调
	 */
	class LocationListener implements AMapLocationListener {

		final MainActivity mainActivity = MainActivity.this;

		@Override
		public void onLocationChanged(final Location location) {
		}

		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			// All three fields are overwritten on each callback, and MainTitleUpdater is then run
			// on the UI thread.
			localProvince = amapLocation.getProvince();
			localCity = amapLocation.getCity();
			localCounty = amapLocation.getDistrict();
			// 主线程中更新UI
			runOnUiThread(new MainTitleUpdater(this));
		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	}

	class MenuClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_vehicle_list:
				Intent intent = new Intent();
				intent.setClass(context, CarSourceListActivity.class);
				intent.putExtra("localProvince", localProvince);
				intent.putExtra("localCity", localCity);
				intent.putExtra("localCounty", localCounty);
				startActivity(intent);
				break;
			case R.id.menu_special_list:
				Intent specialLineIntent = new Intent();
				specialLineIntent.setClass(context, SpecialLineActivity.class);
				specialLineIntent.putExtra("localProvince", localProvince);
				specialLineIntent.putExtra("localCity", localCity);
				specialLineIntent.putExtra("localCounty", localCounty);
				startActivity(specialLineIntent);
				break;
			case R.id.menu_contact_service:
				// The same tile both opens the dialog and closes it.
				if (contactDialog.isShowing()) {
					contactDialog.dismiss();
				} else {
					contactDialog.show();
				}
				break;
			case R.id.btn_dail_now:
				// ACTION_CALL places the call to the number in the string resource directly,
				// instead of opening the dialer.
				Intent callIntent = new Intent(
						Intent.ACTION_CALL,
						Uri.parse("tel:"
								+ getResources().getString(
										R.string.num_customer_service)));
				startActivity(callIntent);
				break;
			}
		}

	}

	class BannerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (bannerEntities != null) {
				// currentPage picks the entity, for example after swiping to page 2 a tap opens
				// the third entity's URL.
				String url = bannerEntities.get(currentPage).getBannerUrl();
				Intent intent = new Intent(context, BannerDetailActivity.class);
				intent.putExtra(BannerDetailActivity.EXTRA_BANNER_URL, url);
				startActivity(intent);
			}
		}
	}

	class MsgClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (checkLogin()) {
				Intent intent = new Intent();
				intent.setClass(context, MessageCenterActivity.class);
				startActivity(intent);
			}else{
				// Unlike onClick, this route sets no reLogin extra, so LoginActivity reads it as
				// false.
				Intent intent = new Intent(context,LoginActivity.class);
				startActivity(intent);
			}
		}

	}

	private class BannerPagerAdapter extends PagerAdapter {
		private List<ImageView> views;

		public BannerPagerAdapter(List<ImageView> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view so that instantiateItem can add the same instance again later.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are the views built earlier, and each view is also its own key, matched by
			// identity in isViewFromObject.
			View view = views.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Bringing the activity forward with a new intent only refreshes the unread count.
		refreshMsgCount();
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerPager.stopAutoScroll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bannerPager.startAutoScroll();
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Clears the previous dot before lighting the new one. For example, moving from page 0
			// to 1 resets dot0, selects dot1 and stores 1.
			dotViews[currentPage].setBackgroundResource(R.drawable.dots_normal);
			dotViews[position].setBackgroundResource(R.drawable.dots_select);
			currentPage = position;
		}

	}

}
