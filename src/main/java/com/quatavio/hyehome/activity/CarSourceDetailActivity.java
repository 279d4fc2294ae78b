/*
 * Shows a car source passed as the serializable "carSourceData" extra and lets the user start a
 * whole-vehicle order from it. onCreate sets the layout and its own context, then calls
 * initTitleBar, initViews and fillData in that order. fillData needs the views that initViews
 * looked up. The push button sends the same entity to PublishZhengCheActivity under the key
 * "carsourceData".
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.CarsourceEntity;

import java.math.BigDecimal;

public class CarSourceDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView startText;
	private TextView endText;
	private TextView priceText;
	private TextView typeText;
	private TextView carPlateText;
	private TextView nameText;
	private TextView dateText;
	private TextView lengthText;
	private RatingBar ratingBar;
	private Button pushButton;

	private CarsourceEntity carSource;//车源数据

	/**
	 * This private field hides BaseActivity's protected context. onCreate sets it, and onClick
	 * uses it to build the intent.
	 */
	private Context context;

	//初始化视图控件
	private void initViews() {
		startText = (TextView) findViewById(R.id.tv_carsource_detail_start);
		endText = (TextView) findViewById(R.id.tv_carsource_detail_end);
		priceText = (TextView) findViewById(R.id.tv_carsource_detail_price);
		typeText = (TextView) findViewById(R.id.tv_carsource_detail_type);
		carPlateText = (TextView) findViewById(R.id.tv_carsource_detail_carplate);
		nameText = (TextView) findViewById(R.id.tv_carsource_detail_name);
		dateText = (TextView) findViewById(R.id.tv_carsource_detail_date);
		lengthText = (TextView) findViewById(R.id.tv_carsource_detail_length);
		ratingBar = (RatingBar) findViewById(R.id.rbar_carsource_detail_fen);
		pushButton = (Button) findViewById(R.id.btn_push_zc_order);


		//添加监听
		pushButton.setOnClickListener(this);
	}

	/**
	 * 填充数据
	 */
	private void fillData() {
		Intent intent = getIntent();
		if (intent != null) {
			carSource = (CarsourceEntity) intent.getSerializableExtra("carSourceData");
		}
		// With no extra, carSource stays null and every view keeps its layout text.
		if (carSource != null) {
			startText.setText(carSource.getStarProvince()+ carSource.getStarCity()+ carSource.getStarArea());
			endText.setText(carSource.getEndProvince()+ carSource.getEndCity()+ carSource.getEndArea());
			Double money = carSource.getMoney();
			if (money != null) {
				// The amount is rounded half-up to two decimals, so 12.5 shows "12.50元" and 7
				// shows "7.00元". A null amount leaves the price view untouched.
				BigDecimal bigDecimal = new BigDecimal(money.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
				priceText.setText(bigDecimal.toString() + "元");
			}

			Long workStartTime = carSource.getWorkStartTime();
			if (workStartTime != null) {
				// The start time is a boxed Long, and a null value leaves the date view untouched.
				dateText.setText(DateUtil.format(workStartTime, "yyyy-MM-dd"));
			}

			lengthText.setText(StringUtils.nullToEmpty(carSource.getCarLong()));
			typeText.setText(StringUtils.nullToEmpty(carSource.getCarType()));
			carPlateText.setText(StringUtils.nullToEmpty(carSource.getCardNum()));
			nameText.setText(StringUtils.nullToEmpty(carSource.getDriverName()));
			// A missing score shows as zero stars instead of failing when unboxed.
			if (carSource.getFen() == null) {
				ratingBar.setRating(0);
			} else {
				ratingBar.setRating(carSource.getFen());
			}
		}
	}

	//初始化标题栏
	private void initTitleBar() {
		ImageButton goBackButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleContent = (TextView) findViewById(R.id.tv_title_content);

		goBackButton.setOnClickListener(new CarSourceDetailCloseListener(this));
		titleContent.setText("货车详细");
	}

	/**
	 * 用该车源发布整车订单
	 */

	@Override
	public void onClick(View v) {
		// Only the push button uses this listener, so the view id is not checked. context is set
		// in onCreate.
		Intent intent = new Intent(context, PublishZhengCheActivity.class);
		// Sends the entity exactly as fillData read it, which is null when the intent had no
		// extra.
		intent.putExtra("carsourceData", carSource);
		startActivity(intent);
	}


	/**
	 * 当Activity第一次被创建的时候调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carsource_detail);
		context = this;
		initTitleBar();
		initViews();
		fillData();
	}


}
