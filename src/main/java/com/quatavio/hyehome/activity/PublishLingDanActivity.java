/*
 * Collects a bulk-cargo order on one screen and sends it through OrderApi. The route comes from
 * the launching Intent, where a special-line entity can fix both ends and lock the place views, or
 * from the area popup. Either path requests a reference price once both ends are set. Spinners set
 * the pick-up, delivery and return-receipt flags to 1 or 0, and weight and volume feed the freight
 * estimate in calcReferencePrice. submitOrder first checks the logged-in user's auth status, then
 * validates the fields in a fixed order, and only then calls createLessThanCarloadOrder with the
 * stored login token.
 */
package com.quatavio.hyehome.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.common.view.AreaPopupWindow;
import com.quatavio.hyehome.common.view.CargoTypePicker;
import com.quatavio.hyehome.common.view.KeyboardHelper;
import com.quatavio.hyehome.common.view.PublishSuccessDialog;
import com.quatavio.hyehome.common.view.VoiceTextView;
import com.quatavio.hyehome.model.bean.RefrenceEntity;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;
import com.quatavio.hyehome.model.bean.User;

import adapter.BackOrderAdapter;
import api.OrderApi;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 散货单 发布
 */
public class PublishLingDanActivity extends BaseActivity implements View.OnClickListener {

	// 出发地 目的地  省 市 区
	private String startProvince,startCity,startArea,endProvince,endCity,endArea;
	// 货物类型
	String goodsType;
	// 货物体积  重量
	private String weight,volume;
	// 提货 送货 回单
	private int pickGoodsFlag=TRUE,deliverGoodsFlag=TRUE,backOrderFlag=TRUE;
	
	/**
	 * Nothing in this class reassigns payType, so every order is sent with 0.
	 */
	private int payType=0;
	
	// 到达日期
	private String arriveDate;
	// 备注
	private String remark;
	// 参考价
	private double referencePrice;
	// 司机ID
	private String driverId;
	// 返回键
	private ImageButton backButton;
	// 标题
	private TextView titleText;
	
	/**
	 * These package-private fields, unlike most views here, can be reached by other classes in the
	 * same package.
	 */
	TextView startPlaceText,endPlaceText,referencePriceText,referTimeValidText,arriveDateText;
	
	private TextView payStyleText,cargoTypeText,totalPriceText;
	
	private Spinner pickGoodsSpinner,deliverGoodsSpinner,backOrderSpinner;
	
	private EditText weightEdit,volumeEdit;
	
	EditText remarkEdit;
	
	private Button publishButton;
	private ImageView locationImage;
	
	private AreaPopupWindow areaPicker;
	
	private CargoTypePicker cargoTypePicker;
	
	private List<String> cargoTypes;
	
	/**
	 * It starts at 1, and CargoTypeSelectListener acts only when it equals CARGO_TYPE_PICKER (3).
	 * onClick sets that value just before opening the picker.
	 */
	private int cargoSelectMode=1;
	
	private PopupWindow authPopup;
	
	/***
	 * 软键盘处理
	 */
	InputMethodManager imm;
	private ScrollView scrollView;
	
	
	/**
	 * While this is null, calcReferencePrice hides the total instead of computing it; nothing in
	 * this class assigns it.
	 */
	RefrenceEntity referenceEntity;
	
	// 语音识别
	private SpeechRecognizer speechRecognizer;
	
	private KeyboardHelper keyboardHelper;
	
	/**
	 * These per-unit rates are multiplied by weight and volume in calcReferencePrice; while both
	 * stay 0.0, every estimate is 0.
	 */
	protected Double weightPrice=0.0;
	
	protected Double volumePrice=0.0;
	
	private OrderApi publishApi;
	
	Dialog loadingDialog;
	
	Dialog successDialog;
	
	/**
	 * Tells AreaSelectListener which end a picked area belongs to; onClick sets it before toggling
	 * the popup.
	 */
	private boolean isSelectingStart=false;
	
	Handler handler;
	
	Context context;
	
	private static final int CARGO_TYPE_PICKER = 3;
	
	/**
	 * The flags are ints because the order API takes 1 or 0 rather than booleans.
	 */
	private static final int TRUE = 1;
	
	private static final int FALSE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_lingdan);
		// context must be set before initViews, because the popups, pickers and dialogs built
		// there are created with it.
		context = this;
		publishApi = new OrderApi();
		handler=new Handler();
		// Views are looked up before initData runs, because initData and loadIntentData write into
		// cargoTypeText and the place texts.
		initTitleBar();
		initViews();
		initData();
		// These defaults are assigned after initData, so they replace any goods type a special
		// line put in goodsType. submitOrder rereads both values from their views anyway.
		goodsType = "普货";
		arriveDate = "不限";
		initKeyboardHelper();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		keyboardHelper.release();
		// Passing null removes every pending callback and message on this handler, so none runs
		// after destroy.
		handler.removeCallbacksAndMessages(null);
		speechRecognizer.destroy();
	}
	
	/***
	 * 监听软键盘的弹出与收起
	 */
	private void initKeyboardHelper(){
		LinearLayout contentLayout= (LinearLayout) findViewById(R.id.ll_ld_content);
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The helper watches this content layout for the soft keyboard opening and closing, and
		// reports through a callback tied to this activity.
		keyboardHelper=new KeyboardHelper(contentLayout, manager);
		keyboardHelper.setUiCallback(new PublishLingDanUiCallback(this));
	}

	/** 
	 * 初始化组件
	 */
	@SuppressLint("InflateParams")
	private void initViews(){
		
		scrollView =(ScrollView) findViewById(R.id.layout_ld);
		
		startPlaceText = (TextView) findViewById(R.id.tv_ld_placesrc);
		endPlaceText = (TextView) findViewById(R.id.tv_ld_placedest);
		payStyleText = (TextView) findViewById(R.id.tv_pay_style);
		
		pickGoodsSpinner = (Spinner) findViewById(R.id.spinner_pick_goods);
		deliverGoodsSpinner = (Spinner) findViewById(R.id.spinner_deliver_goods);
		cargoTypeText = (TextView) findViewById(R.id.tv_cargo_type);
		backOrderSpinner = (Spinner) findViewById(R.id.spinner_back_order);
		weightEdit = (EditText) findViewById(R.id.et_publish_ld_ton);
		volumeEdit = (EditText) findViewById(R.id.et_publish_ld_square);
		remarkEdit = (EditText) findViewById(R.id.et_publish_ld_desc);
		publishButton = (Button) findViewById(R.id.btn_publish_ld);
		
		referencePriceText = (TextView) findViewById(R.id.tv_reference_price);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		referTimeValidText = (TextView) findViewById(R.id.tv_refer_time_valid);
		arriveDateText = (TextView) findViewById(R.id.tv_cargo_date_arrive);
		locationImage = (ImageView) findViewById(R.id.imgbnt_location);
		
		areaPicker = new AreaPopupWindow(context);
		areaPicker.setSelectListener(new AreaSelectListener());
		
		cargoTypePicker = new CargoTypePicker(context);
		cargoTypePicker.setCallback(new CargoTypeSelectListener());
		
		// Each spinner gets its own adapter instance but shares one listener, which tells them
		// apart by parent view id.
		backOrderSpinner.setAdapter(new BackOrderAdapter(context));
		deliverGoodsSpinner.setAdapter(new BackOrderAdapter(context));
		pickGoodsSpinner.setAdapter(new BackOrderAdapter(context));
		
		OptionSelectListener selectListener = new OptionSelectListener();
		backOrderSpinner.setOnItemSelectedListener(selectListener);
		deliverGoodsSpinner.setOnItemSelectedListener(selectListener);
		pickGoodsSpinner.setOnItemSelectedListener(selectListener);
		
		// The popup is inflated with no parent, which is why the method suppresses the
		// InflateParams lint.
		View contentView = getLayoutInflater().inflate(R.layout.layout_pop_auth_status, null);
		Button gotoAuthButton = (Button) contentView.findViewById(R.id.btn_goto_auth);
		Button nextTimeButton = (Button) contentView.findViewById(R.id.btn_auth_nexttime);
		authPopup = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		authPopup.setFocusable(true);
		authPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		authPopup.setAnimationStyle(R.style.popwindow_anim_style);
		
		arriveDateText.setOnClickListener(this);
		startPlaceText.setOnClickListener(this);
		endPlaceText.setOnClickListener(this);
		payStyleText.setOnClickListener(this);
		cargoTypeText.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		locationImage.setOnClickListener(this);
		
		// The two auth-popup buttons are routed into this activity's onClick, next to the form's
		// own views.
		gotoAuthButton.setOnClickListener(this);
		nextTimeButton.setOnClickListener(this);
		
		// 获得InputMethodManager
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		scrollView.setOnTouchListener(new PublishLingDanTouchListener(this));
		
		loadingDialog = DialogUtils.createLoadingDialog(context);
		successDialog = new PublishSuccessDialog(context,"成功发布散货");
		
		// 初始化语音识别组件
		speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
		VoiceTextView voiceView = (VoiceTextView) findViewById(R.id.iv_input_speech_ld);
		// The recognizer created above is shared with the voice view and destroyed in onDestroy.
		voiceView.setRecognizer(speechRecognizer);
		voiceView.setVoiceResultListener(new PublishLingDanVoiceListener(this));
	}
	
	/***
	 * 根据重量 体积 计算参考运费
	 */
	final void calcReferencePrice(){
		
		// 计算参考总价
		weight=weightEdit.getText().toString().trim();
		// Both inputs are reread on every call, so the estimate always reflects the current text.
		volume=volumeEdit.getText().toString().trim();
		
		if(referenceEntity==null){
			totalPriceText.setVisibility(View.GONE);
		} else if(!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(volume)){
			double totalPrice;
			try {
				totalPrice=weightPrice*Double.parseDouble(weight);
				double volumeTotalPrice=volumePrice*Double.parseDouble(volume);
				// The larger of the two charges wins, e.g. weight 2 at 100 gives 200 and volume 3
				// at 50 gives 150, so 200 is used. On a tie, or when the weight charge is NaN, the
				// volume charge is taken.
				if(!(totalPrice>volumeTotalPrice)){
					totalPrice=volumeTotalPrice;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Text that does not parse, such as "abc", hides the total and leaves
				// referencePrice at its last value.
				showToast("重量或体积不能为 非数字");
				totalPriceText.setVisibility(View.GONE);
				return;
			}
			
			// This stored value is what submitOrder sends as the reference price.
			referencePrice = totalPrice;
			StringBuilder priceBuilder = new StringBuilder();
			priceBuilder.append("参考运费：").append(totalPrice).append("元(价格不包括提送货费)");
			totalPriceText.setText(priceBuilder.toString());
			totalPriceText.setVisibility(View.VISIBLE);
		}
	}
	
	/***
	 * 初始化数据
	 */
	private void initData(){
		// The list is rebuilt only here and is handed to the picker each time it opens.
		cargoTypes = Arrays.asList(this.getResources().getStringArray(R.array.cargo_type));
		
		// The label shows the goods type stored under "zero_goods_type", or the default text when
		// none is stored.
		cargoTypeText.setText((String)SpUtils.get(context, "zero_goods_type", "普货"));
		
		loadIntentData();
	}
	
	/***
	 * 获取 先前页面 的数据
	 */
	private void loadIntentData(){
		Intent intent=getIntent();
		if(intent!=null){
			// Plain extras give only the start point; the special line below overrides them when
			// present.
			startProvince=intent.getStringExtra("localProvince");
			startCity=intent.getStringExtra("localCity");
			startArea=intent.getStringExtra("localCounty");
			
			SpecialLineEntity specialLineEntity=(SpecialLineEntity) intent.getSerializableExtra("specialLineData");
			if(specialLineEntity!=null){
				startProvince = specialLineEntity.getStarProvince();
				startCity = specialLineEntity.getStarCity();
				startArea=specialLineEntity.getStarArea();
				endProvince=specialLineEntity.getEndProvince();
				endCity = specialLineEntity.getEndCity();
				endArea=specialLineEntity.getEndArea();
				goodsType=specialLineEntity.getGoodsType();
				driverId =specialLineEntity.getDriverId();
				// nullToEmpty keeps a missing part from appearing as "null" in the joined place
				// text.
				endPlaceText.setText(StringUtils.nullToEmpty(endProvince)+StringUtils.nullToEmpty(endCity)+StringUtils.nullToEmpty(endArea));
				cargoTypeText.setText(goodsType);
				// A special line fixes the route, so both place views stop responding to taps.
				startPlaceText.setClickable(false);
				endPlaceText.setClickable(false);
				
				// A price is requested at once here, without the city checks that
				// AreaSelectListener applies.
				requestReferencePrice();
			}
			
			String extraDriverId=intent.getStringExtra("driverID");
			// An explicit driverID extra wins over the driver taken from the special line.
			if(extraDriverId!=null){
				driverId=extraDriverId;
			}
		}
		startPlaceText.setText(StringUtils.nullToEmpty(startProvince)+StringUtils.nullToEmpty(startCity)+StringUtils.nullToEmpty(startArea));
	}
	
	/***
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title_content);
		backButton.setOnClickListener(new PublishLingDanBackListener(this));
		titleText.setText("散货详情信息");
	}
	
	/***
	 * 请求参考价
	 */
	private void requestReferencePrice(){
		// The current route fields are sent as they are, including any null area parts.
		publishApi.getReferencePrice(startProvince, startCity, startArea, endProvince, endCity, endArea, new ReferencePriceCallback(this));
	}
	
	/***
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbnt_location:
			// The location button rereads the same launch Intent, which resets the start (and any
			// special-line route) to its launch values.
			loadIntentData();
			break;
		case R.id.tv_ld_placesrc:
			isSelectingStart=true;
			toggleAreaPopup(v);
			break;
		case R.id.tv_ld_placedest:
			isSelectingStart=false;
			toggleAreaPopup(v);
			break;
		case R.id.tv_cargo_type:
			// The mode is set first so that the selection callback accepts the chosen type. The
			// items and title are reset even when this tap only dismisses the picker.
			cargoSelectMode=CARGO_TYPE_PICKER;
			toggleCargoTypePicker();
			cargoTypePicker.resetItems();
			cargoTypePicker.setItems(cargoTypes);
			cargoTypePicker.setTitle("货物类型");
			break;
		case R.id.tv_cargo_date_arrive:
			showDatePicker();
			break;
		case R.id.btn_publish_ld:
			submitOrder(v);
			break;
		case R.id.btn_goto_auth:
			authPopup.dismiss();
			Intent intent = new Intent(context,VipActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_auth_nexttime:
			authPopup.dismiss();
			break;
		default:
			break;
		}
	}
	
	private void showDatePicker(){
		DateSetListener listener = new DateSetListener(PublishLingDanActivity.this);
		Calendar calendar = Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH);
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog=new DatePickerDialog(context, listener, year, month, day);
		// The minimum date is the start of today, so past dates cannot be picked; a minimum later
		// than the calendar's selected midnight makes the calendar view throw. Calendar months are
		// 0-based, as DatePickerDialog expects.
		dialog.getDatePicker().setMinDate(new GregorianCalendar(year, month, day).getTimeInMillis());
		dialog.show();
	}
	
	// 提交订单
	private void submitOrder(View v){
		// A user with auth status 0 sees the auth popup instead of submitting; a missing user
		// aborts with a toast.
		User user = HyehomeApplication.getInstance().getLoginUser();
		if(user!=null){
			if(user.getAuthStatus()==0){
				toggleAuthPopup(v);
				return;
			}
		} else{
			showToast("获取个人信息失败，请重新登录");
			return;
		}

		// 检查 出发地 目的地 货物类型 货物重量 体积 备注
		goodsType = cargoTypeText.getText().toString().trim();
		weight = weightEdit.getText().toString().trim();
		volume = volumeEdit.getText().toString().trim();
		remark = remarkEdit.getText().toString().trim();
		arriveDate = arriveDateText.getText().toString().trim();
		
		// Checks run in order and only the first failure is shown. Area parts are optional; start
		// and end province and city are required.
		if(TextUtils.isEmpty(startProvince) || TextUtils.isEmpty(startCity)){
			showToast("请选择出发地");
		} else if(TextUtils.isEmpty(endProvince) || TextUtils.isEmpty(endCity)){
			showToast("请选择目的地");
		} else if(TextUtils.isEmpty(goodsType)){
			showToast("请选择货物类型");
		} else if(TextUtils.isEmpty(weight)){
			showToast("请填写货物规格 重量");
		} else if(TextUtils.isEmpty(volume)){
			showToast("请填写货物规格 体积");
		} else{
			
			// 重量或体积 转换成double 并检查是否为0
			double weightValue=0;
			double volumeValue=0;
			try{
				weightValue = Double.parseDouble(weight);
				volumeValue=Double.parseDouble(volume);
			}catch(Exception e){
				showToast("重量或体积不能为 非数字");
				return;
			}
			// Text that parses to zero, such as "0.0", is rejected even though it is not empty.
			if(weightValue==0||volumeValue==0){
				showToast("货物规格不能为0");
				return;
			}
			
			if(StringUtils.containsEmoji(remark)){
				showToast("请不要输入表情");
				return;
			}
			
			String loginToken = (String) SpUtils.get(context, "login_token", "");
			// The loading dialog is shown before the request and cannot be closed by touching
			// outside it.
			loadingDialog.show();
			loadingDialog.setCanceledOnTouchOutside(false);
			
			// Weight and volume are sent as the trimmed strings, not the parsed doubles. The
			// reference price is the last estimate, or 0 if none was computed.
			publishApi.createLessThanCarloadOrder(loginToken, startProvince, startCity, startArea,
					endProvince, endCity, endArea, goodsType, weight,
					volume, pickGoodsFlag, deliverGoodsFlag, backOrderFlag, payType,
					remark, driverId, referencePrice,arriveDate, new ZeroGoodsSubmitCallback(PublishLingDanActivity.this));
		}
		
	}
	
	/**
	 * 切换 认证提示 popup
	 */
	private void toggleAuthPopup(View v){
		if(authPopup.isShowing()){
			authPopup.dismiss();
		}else{
			// The popup is anchored at the top of the window, 100 pixels down.
			authPopup.showAtLocation(v, Gravity.TOP, 0, 100);
		}
	}
	
	/***
	 * 切换 城市选择器
	 * @param v
	 */
	private void toggleAreaPopup(View v){
		if(areaPicker.isShowing()){
			areaPicker.dismiss();
		}else{
			// The area popup opens as a drop-down 20 pixels below the tapped place view.
			areaPicker.showAsDropDown(v, 0, 20);
		}
	}
	
	/***
	 * 切换 货物类型选择器
	 */
	private void toggleCargoTypePicker(){
		if(cargoTypePicker.isShowing()){
			cargoTypePicker.dismiss();
		}else{
			cargoTypePicker.show();
			// The picker is refreshed right after it is shown, so the items set by onClick are
			// displayed.
			cargoTypePicker.refresh();
		}
	}
	
	/***
	 * 城市 选择
	 *
	 */
	class AreaSelectListener implements AreaPopupWindow.PopupAreaListener{

		@Override
		public void onAreaSelected(String province, String city, String area) {
			
			StringBuilder placeBuilder = new StringBuilder()
									.append(province)
									.append(city)
									.append(area);
			// After an end is stored, a price is requested only if the other end's city is already
			// known.
			if(isSelectingStart){
				startPlaceText.setText(placeBuilder.toString());
				startProvince=province;
				startCity=city;
				startArea=area;
				if(!TextUtils.isEmpty(endCity)){
					requestReferencePrice();
				}
			}else{
				endPlaceText.setText(placeBuilder.toString());
				endProvince=province;
				endCity=city;
				endArea=area;
				if(!TextUtils.isEmpty(startCity)){
					requestReferencePrice();
				}
			}
		}
		
	}
	
	/***
	 * 货物类型 选择器
	 *
	 */
	class CargoTypeSelectListener implements CargoTypePicker.CargoTypeCallback{

		@Override
		public void onSelected(String cargoType) {
			// A selection counts only in picker mode; otherwise the callback does nothing.
			switch (cargoSelectMode) {
			case CARGO_TYPE_PICKER:
				goodsType=cargoType;
				cargoTypeText.setText(cargoType);
				break;
			default:
				break;
			}
		}
		
	}
	
	/***
	 * 提货 送货 回单 选项
	 *
	 */
	class OptionSelectListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Position 0 maps to TRUE and any other position to FALSE. The flags start as TRUE,
			// matching each spinner's first item.
			switch (parent.getId()) {
			case R.id.spinner_pick_goods:
				if(position==0){
					pickGoodsFlag=TRUE;
				} else{
					pickGoodsFlag=FALSE;
				}
				break;
			case R.id.spinner_deliver_goods:
				if(position==0){
					deliverGoodsFlag=TRUE;
				} else{
					deliverGoodsFlag=FALSE;
				}
				break;
			case R.id.spinner_back_order:
				if(position==0){
					backOrderFlag=TRUE;
				} else{
					backOrderFlag=FALSE;
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		
	}
	
}
