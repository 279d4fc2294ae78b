/*
 * Shows the image named by the "tuoyundan_url" extra. The URL goes through StringUtils.getImageUrl
 * with "m", and ImageLoader loads the result into the receipt ImageView.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 查看托运单
 * 
 * 
 */
public class LookTuoYunDanActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_receipt);

		ImageButton backButton = (ImageButton) findViewById(R.id.ib_receipt_back);
		ImageView receiptImg = (ImageView) findViewById(R.id.iv_order_receipt);
		ProgressBar pbLoadingImg = (ProgressBar) findViewById(R.id.pbar_loadind_image);
		TextView tvImgMsg = (TextView) findViewById(R.id.tv_bar_msg);
		TextView titleText =(TextView)findViewById(R.id.tv_look_img_title);
		titleText.setText("查看托运单");
		backButton.setOnClickListener(new LookTuoYunDanCloseListener(this));

		Intent intent = getIntent();
		if (intent != null) {
			String imgUrl = intent.getStringExtra("tuoyundan_url");
			// A null or empty URL only shows a toast; the screen stays open and the image view is
			// left untouched.
			if (TextUtils.isEmpty(imgUrl)) {
				showToast("司机还没上传托运单");
			} else {
				// The load listener is given this activity, the progress bar and the message text
				// view.
				ImageLoader.getInstance().displayImage(
						StringUtils.getImageUrl(imgUrl, "m"), receiptImg,
						new LookTuoYunDanImageListener(this, pbLoadingImg,
								tvImgMsg));
			}
		}
	}
}
