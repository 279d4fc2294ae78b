/*
 * Collects a whole-truck cargo listing from a form, checks it and sends it to
 * OrderApi.createCarloadOrder. onCreate binds the views and popups, then initOptions loads the
 * picker lists and saved defaults and calls readIntent to prefill places from the launching
 * intent. Clicks on the place and option fields set the shared flags isStartPlace or pickerType
 * before opening the one address popup or option picker, and the matching listener uses that flag
 * to choose which field and view get the selection. submitPublish reads the form back from the
 * views at submit time, so the views, not the fields alone, decide what is sent.
 */
package com.quatavio.hyehome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.quatavio.hyehome.common.view.PublishSuccessDialog;
import com.quatavio.hyehome.common.view.VoiceTextView;
import com.quatavio.hyehome.model.bean.CarsourceEntity;
import com.quatavio.hyehome.model.bean.User;

import adapter.BackOrderAdapter;
import api.OrderApi;

import java.util.Arrays;
import java.util.List;

public class PublishZhengCheActivity extends BaseActivity implements
		View.OnClickListener {

	Context context;
	private OrderApi publishApi;
	private Button submitButton;
	TextView startPlaceView, endPlaceView;
	private TextView payStyleView, carTypeView, carLengthView, cargoTypeView;

	private PopupWindow authPopup;
	private AreaPopupWindow addressPopup;
	private CargoTypePicker optionPopup;
	Dialog loadingDialog, successDialog;
	private ImageView locationButton;

	private EditText tonInput, squareInput;
	EditText descInput;

	/**
	 * Written by onClick just before the option picker opens and read later by
	 * OptionSelectListener; a value outside 1 to 3 makes the selection go nowhere.
	 */
	private int pickerType = 1;// 1:车型 2:车长 3:货物类型
	private List<String> carTypeOptions, cargoTypeOptions, carLengthOptions;
	Handler handler;

	/**
	 * Filled by readIntent or PlaceSelectListener; submitPublish needs province and city at both
	 * ends but accepts an empty area.
	 */
	private String startProvince, startCity, startArea;
	private String endProvince, endCity, endArea;
	private String weight, volume, remark, driverId;
	String carType, carLength, cargoType;
	private int payType = 0;

	/**
	 * Position 0 of the spinner gives 1 and any other position 0; onCreate starts it at 1 to match
	 * position 0.
	 */
	private int backOrderFlag;
	private Spinner backOrderSpinner;

	private ScrollView scrollView;
	private SpeechRecognizer speechRecognizer;
	/**
	 * Set by onClick before the shared address popup opens, so PlaceSelectListener knows whether
	 * the pick is the start or the end place.
	 */
	private boolean isStartPlace = false;

	/**
	 * Must run after bindViews because it writes into the car length, car type and cargo type
	 * views; stored choices from SpUtils are shown with fixed fallbacks, then readIntent may
	 * overwrite length and type from a car source.
	 */
	private void initOptions() {
		carTypeOptions = Arrays.asList(getResources().getStringArray(
				R.array.car_type));
		carLengthOptions = Arrays.asList(getResources().getStringArray(
				R.array.car_lenth));
		cargoTypeOptions = Arrays.asList(getResources().getStringArray(
				R.array.cargo_type));
		carLengthView.setText((String) SpUtils.get(context, "car_length", "不限"));
		carTypeView.setText((String) SpUtils.get(context, "car_type", "不限"));
		cargoTypeView.setText((String) SpUtils.get(context,
				"whole_goods_type", "普货"));
		readIntent();
	}

	// 校验表单并发布整车货源，未认证时弹出认证提示
	private void submitPublish(View v) {
		// A null user stops with a toast asking to log in again; an auth status of null or 0 opens
		// the auth popup instead of submitting.
		User user = HyehomeApplication.getInstance().getLoginUser();
		if (user != null) {
			if (user.getAuthStatus() == null || user.getAuthStatus() == 0) {
				toggleAuthPopup(v);
			} else {
				// Values are re-read from the views here, so whatever the views show at submit
				// time, picked or prefilled, is what gets checked and sent.
				weight = tonInput.getText().toString().trim();
				volume = squareInput.getText().toString().trim();
				remark = descInput.getText().toString().trim();
				cargoType = cargoTypeView.getText().toString().trim();
				carLength = carLengthView.getText().toString().trim();
				carType = carTypeView.getText().toString().trim();
				// Checks run in this order and only the first failing one shows a toast; weight
				// and volume need just one of the two filled in.
				if (TextUtils.isEmpty(startProvince)
						|| TextUtils.isEmpty(startCity)) {
					showToast("请选择出发地");
				} else if (TextUtils.isEmpty(endProvince)
						|| TextUtils.isEmpty(endCity)) {
					showToast("请选择目的地");
				} else if (TextUtils.isEmpty(cargoType)) {
					showToast("请选择货物类型");
				} else if (TextUtils.isEmpty(weight)
						&& TextUtils.isEmpty(volume)) {
					showToast("重量和体积请至少填写一个");
				} else if (TextUtils.isEmpty(carLength)) {
					showToast("请选择车长");
				} else if (TextUtils.isEmpty(carType)) {
					showToast("请选择车型");
				} else {
					// -1 marks an empty entry so it passes the zero check below; text that fails
					// to parse ends the submit with a toast.
					double weightVal = -1, volumeVal = -1;
					try {
						if (!TextUtils.isEmpty(weight)) {
							weightVal = Double.parseDouble(weight);
						}
					} catch (Exception e) {
						showToast("重量不能为 非数字");
						return;
					}
					try {
						if (!TextUtils.isEmpty(volume)) {
							volumeVal = Double.parseDouble(volume);
						}
					} catch (Exception e) {
						showToast("体积不能为 非数字");
						return;
					}
					// Only an explicit zero is rejected: weight empty and volume 5 gives -1 and 5,
					// which passes, while weight 0 fails whatever the volume. The raw strings, not
					// the parsed numbers, are sent.
					if (weightVal != 0 && volumeVal != 0) {
						if (StringUtils.containsEmoji(remark)) {
							showToast("请不要输入表情");
						} else {
							String loginToken = (String) SpUtils
									.get(context, "login_token",
											"");
							// The loading dialog appears before the request and cannot be closed
							// by an outside touch; the result goes to
							// PublishZhengCheSubmitCallback, which is handed this activity.
							loadingDialog.show();
							loadingDialog.setCanceledOnTouchOutside(false);
							publishApi.createCarloadOrder(loginToken, startProvince,
									startCity, startArea, endProvince, endCity,
									endArea, cargoType, weight, volume,
									carLength, carType, backOrderFlag, payType, remark, driverId,
									new PublishZhengCheSubmitCallback(PublishZhengCheActivity.this));
						}
					} else {
						showToast("货物规格不能为0");
					}
				}
			}
		} else {
			showToast("获取个人信息失败，请重新登录");
		}
	}

	// 从 Intent 读取出发地、目的地及车源信息
	private void readIntent() {
		// Also run from the location button, so it resets the start place to the intent's values
		// and drops a start place picked in the popup.
		Intent intent = getIntent();
		if (intent != null) {
			startProvince = intent.getStringExtra("localProvince");
			startCity = intent.getStringExtra("localCity");
			startArea = intent.getStringExtra("localCounty");
			CarsourceEntity carsource = (CarsourceEntity) intent
					.getSerializableExtra("carsourceData");
			// A car source overrides the local start place and also fixes the end place, car
			// length, car type and driver id; both place views become non-clickable so the popup
			// cannot change those places.
			if (carsource != null) {
				startProvince = carsource.getStarProvince();
				startCity = carsource.getStarCity();
				startArea = carsource.getStarArea();
				endProvince = carsource.getEndProvince();
				endCity = carsource.getEndCity();
				endArea = carsource.getEndArea();
				carLength = carsource.getCarLong();
				carType = carsource.getCarType();
				driverId = carsource.getDriverId();
				endPlaceView.setText(StringUtils.nullToEmpty(endProvince)
						+ StringUtils.nullToEmpty(endCity) + StringUtils.nullToEmpty(endArea));
				carLengthView.setText(carLength);
				carTypeView.setText(carType);
				startPlaceView.setClickable(false);
				endPlaceView.setClickable(false);
			}
			// A driverID extra wins over the car source's driver id when both are present.
			String id = intent.getStringExtra("driverID");
			if (id != null) {
				driverId = id;
			}

		}
		// Runs even when there is no intent; missing parts show as empty text through nullToEmpty.
		startPlaceView.setText(StringUtils.nullToEmpty(startProvince)
				+ StringUtils.nullToEmpty(startCity) + StringUtils.nullToEmpty(startArea));
	}

	/**
	 * Opens the auth popup at the top of the window, 100 px down, or closes it if it is already
	 * showing.
	 */
	private void toggleAuthPopup(View v) {
		if (authPopup.isShowing()) {
			authPopup.dismiss();

		} else {
			authPopup.showAtLocation(v, Gravity.TOP, 0, 100);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_zhengche);
		context = this;
		initTitleBar();
		// bindViews must come before initOptions, which fills the bound views; the cargoType set
		// below is replaced at submit by the view's text.
		bindViews();
		initOptions();
		backOrderFlag = 1;
		cargoType = "普货";
		publishApi = new OrderApi();
		handler = new Handler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the recognizer created in bindViews.
		speechRecognizer.destroy();
	}

	private void initTitleBar() {
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		backButton.setOnClickListener(new PublishZhengCheBackListener(
				PublishZhengCheActivity.this));
		titleView.setText("发布整车货源");
	}

	/**
	 * One popup serves both start and end places; it opens 20 px below the tapped view.
	 */
	private void toggleAddressPopup(View v) {
		if (addressPopup.isShowing()) {
			addressPopup.dismiss();
		} else {
			addressPopup.showAsDropDown(v, 0, 20);
		}
	}

	private void bindViews() {
		scrollView = (ScrollView) findViewById(R.id.layout_zc);
		startPlaceView = (TextView) findViewById(R.id.tv_zc_placesrc);
		endPlaceView = (TextView) findViewById(R.id.tv_zc_placedest);
		payStyleView = (TextView) findViewById(R.id.tv_pay_style);
		carTypeView = (TextView) findViewById(R.id.tv_car_type);
		carLengthView = (TextView) findViewById(R.id.tv_car_length);
		cargoTypeView = (TextView) findViewById(R.id.tv_cargo_type);
		backOrderSpinner = (Spinner) findViewById(R.id.spinner_back_order);
		submitButton = (Button) findViewById(R.id.btn_submit_zc);
		tonInput = (EditText) findViewById(R.id.et_publish_zc_ton);
		squareInput = (EditText) findViewById(R.id.et_publish_zc_square);
		descInput = (EditText) findViewById(R.id.et_publish_zc_desc);
		locationButton = (ImageView) findViewById(R.id.imgbnt_location);
		addressPopup = new AreaPopupWindow(context);
		addressPopup.setSelectListener(new PlaceSelectListener());
		View popupRoot = getLayoutInflater().inflate(
				R.layout.layout_pop_auth_status, null);
		Button goToAuthButton = (Button) popupRoot
				.findViewById(R.id.btn_goto_auth);
		Button nextTimeButton = (Button) popupRoot
				.findViewById(R.id.btn_auth_nexttime);
		// Focusable with a background drawable, so the popup takes key input and closes on an
		// outside touch or back press.
		authPopup = new PopupWindow(popupRoot, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		authPopup.setFocusable(true);
		authPopup.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		authPopup.setAnimationStyle(R.style.popwindow_anim_style);
		optionPopup = new CargoTypePicker(context);
		optionPopup.setCallback(new OptionSelectListener());
		backOrderSpinner.setAdapter(new BackOrderAdapter(context));
		backOrderSpinner
				.setOnItemSelectedListener(new BackOrderSelectListener());
		startPlaceView.setOnClickListener(this);
		endPlaceView.setOnClickListener(this);
		payStyleView.setOnClickListener(this);
		carTypeView.setOnClickListener(this);
		carLengthView.setOnClickListener(this);
		cargoTypeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		// Both auth buttons sit inside the popup layout but route to this activity's onClick.
		goToAuthButton.setOnClickListener(this);
		nextTimeButton.setOnClickListener(this);
		loadingDialog = DialogUtils.createLoadingDialog(context);
		successDialog = new PublishSuccessDialog(
				context, "成功发布整车");
		scrollView.setOnTouchListener(new PublishZhengCheTouchListener(
				PublishZhengCheActivity.this));
		// Created with no init listener and handed to the voice view; onDestroy releases it.
		speechRecognizer = SpeechRecognizer.createRecognizer(
				PublishZhengCheActivity.this, null);
		VoiceTextView voiceView = (VoiceTextView) findViewById(R.id.iv_input_speech);
		voiceView.setRecognizer(speechRecognizer);
		voiceView.setVoiceResultListener(new PublishZhengCheVoiceListener(PublishZhengCheActivity.this));
	}

	/**
	 * Shared by all three option fields; onClick swaps its items and title after this call.
	 */
	private void toggleOptionPopup() {
		if (optionPopup.isShowing()) {
			optionPopup.dismiss();

		} else {
			optionPopup.show();
			optionPopup.refresh();
		}
	}

	class PlaceSelectListener implements AreaPopupWindow.PopupAreaListener {

		@Override
		public void onAreaSelected(String province, String city, String area) {
			// Display text is the three parts joined with no separator.
			String place = province + city + area;
			if (isStartPlace) {
				startPlaceView.setText(place);
				startProvince = province;
				startCity = city;
				startArea = area;
			} else {
				endPlaceView.setText(place);
				endProvince = province;
				endCity = city;
				endArea = area;
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbnt_location:
			readIntent();
			break;
		case R.id.tv_zc_placesrc:
			isStartPlace = true;
			toggleAddressPopup(v);
			break;

		case R.id.tv_zc_placedest:
			isStartPlace = false;
			toggleAddressPopup(v);
			break;
		// pickerType is set before the picker opens; items and title are set after the toggle, so
		// a tap that closes the picker still replaces its items.
		case R.id.tv_car_length:
			pickerType = 2;
			toggleOptionPopup();
			optionPopup.setItems(carLengthOptions);
			optionPopup.resetItems();
			optionPopup.setTitle("货车车长");
			break;
		case R.id.tv_car_type:
			pickerType = 1;
			toggleOptionPopup();
			optionPopup.setItems(carTypeOptions);
			optionPopup.resetItems();
			optionPopup.setTitle("货车车型");
			break;

		case R.id.tv_cargo_type:
			pickerType = 3;
			toggleOptionPopup();
			optionPopup.resetItems();
			optionPopup.setItems(cargoTypeOptions);
			optionPopup.setTitle("货物类型");
			break;

		case R.id.btn_submit_zc:
			submitPublish(v);
			break;

		case R.id.btn_goto_auth:
			// Closes the auth popup before opening VipActivity.
			authPopup.dismiss();
			Intent intent = new Intent(context, VipActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_auth_nexttime:
			authPopup.dismiss();
			break;
		}

	}

	class OptionSelectListener implements CargoTypePicker.CargoTypeCallback {

		@Override
		public void onSelected(String opt) {
			switch (pickerType) {
			case 1:
				carTypeView.setText(opt);
				carType = opt;
				break;
			case 2:
				carLengthView.setText(opt);
				carLength = opt;
				break;
			case 3:
				cargoTypeView.setText(opt);
				cargoType = opt;
				break;
			}
		}
	}

	class BackOrderSelectListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			if (pos == 0) {
				backOrderFlag = 1;
			} else {
				backOrderFlag = 0;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}
}
