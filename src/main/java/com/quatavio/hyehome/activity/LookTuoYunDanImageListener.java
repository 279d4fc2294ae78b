/*
 * Image-loading listener for the image shown by LookTuoYunDanActivity. It shows a progress bar and
 * a text label while loading. Completion, failure and cancellation each hide both views, so no
 * outcome leaves the indicator visible.
 */
package com.quatavio.hyehome.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LookTuoYunDanImageListener implements ImageLoadingListener {

	final LookTuoYunDanActivity activity;

	private final ProgressBar progressBar;
	private final TextView textView;

	LookTuoYunDanImageListener(LookTuoYunDanActivity activity,
			ProgressBar progressBar, TextView textView) {
		this.activity = activity;
		this.progressBar = progressBar;
		this.textView = textView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

		progressBar.setVisibility(View.VISIBLE);
		textView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// GONE rather than INVISIBLE, so the two views stop taking layout space once the image is
		// shown.
		progressBar.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {

		// A failure is not reported to the user here. The indicator is simply hidden as on
		// success.
		progressBar.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		progressBar.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
	}
}
