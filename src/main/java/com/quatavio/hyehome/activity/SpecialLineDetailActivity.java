/*
 * Shows one route passed in the specialLineData extra: start and end addresses, driver name, one
 * more text field and a rating. Its button opens PublishLingDanActivity with the same route.
 * onCreate calls initViews before bindData because bindData writes into the views that initViews
 * looks up.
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
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;

/**
 * 线路详情
 *
 */
public class SpecialLineDetailActivity extends BaseActivity implements View.OnClickListener{
	private SpecialLineEntity line;
	
	private TextView startText,endText,nameText,addressText;
	private RatingBar ratingBar;
	private Button submitButton;
	private Context context;
	
	
	private void initTitleBar(){
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		backButton.setOnClickListener(new SpecialLineDetailBackListener(this));
		titleView.setText("线路详情");
	}
	
	private void initViews(){
		startText = (TextView) this.findViewById(R.id.tv_special_detail_start);
		endText = (TextView) this.findViewById(R.id.tv_special_detail_end);
		nameText = (TextView) this.findViewById(R.id.tv_special_detail_name);
		ratingBar = (RatingBar) findViewById(R.id.rbar_special_detail_fen);
		submitButton = (Button) this.findViewById(R.id.btn_push_ld_order);
		addressText = (TextView) this.findViewById(R.id.tv_special_detail_address);
		submitButton.setOnClickListener(this);
	}
	
	private void bindData(){
		Intent intent = this.getIntent();
		if(null != intent){
			line = (SpecialLineEntity) intent.getSerializableExtra("specialLineData");
		}
		// When the extra is missing, the views keep their layout defaults.
		if(null != line){
			// Province, city and area are joined with no separator.
			startText.setText(line.getStarProvince()+line.getStarCity()+line.getStarArea());
			endText.setText(line.getEndProvince()+line.getEndCity()+line.getEndArea());
			nameText.setText(StringUtils.nullToEmpty(line.getDriverName()));
			addressText.setText(StringUtils.nullToEmpty(line.getDriverLicenseImg()));
			
			// A null score is shown as zero stars, so setRating never has to unbox a null Float.
			if(line.getFen()==null){
				ratingBar.setRating(0.0f);
			}else{
				ratingBar.setRating(line.getFen());
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context,PublishLingDanActivity.class);
		// The route is forwarded under the same extra key it arrived with.
		intent.putExtra("specialLineData",line);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_line_detail);
		
		context = this;
		
		initTitleBar();
		initViews();
		bindData();
	}
}
