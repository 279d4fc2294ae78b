/*
 * Shows the receipt photo whose path comes in the "write_photo_url" extra. It loads the "m"-sized
 * URL from StringUtils.getImageUrl with ImageLoader, and CheckReceiptImageListener drives the
 * progress bar and message while the image loads.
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

public class CheckReceiptActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_receipt);
		ImageView receiptImage;
		ProgressBar progress;
		TextView processInfo;
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_receipt_back);
		receiptImage = (ImageView) findViewById(R.id.iv_order_receipt);
		progress = (ProgressBar) findViewById(R.id.pbar_loadind_image);
		processInfo = (TextView) findViewById(R.id.tv_bar_msg);
		// CheckReceiptCloseListener receives this activity for the back button.
		backButton.setOnClickListener(new CheckReceiptCloseListener(this));
		// 获取从订单明细传递过来的回单URL地址
		Intent data = getIntent();
		if (data != null) {
			String imgUrl = data.getStringExtra("write_photo_url");
			// A null or empty path shows a toast, and the image view is left as laid out.
			if(TextUtils.isEmpty(imgUrl)){
				showToast("司机还没上传回单");
			}else {
				ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(imgUrl, "m"), 
						receiptImage, new CheckReceiptImageListener(this,progress, processInfo));
			}
		}
	}
	
}
