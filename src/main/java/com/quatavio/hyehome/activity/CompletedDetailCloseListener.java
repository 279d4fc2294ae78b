/*
 * Click listener that finishes the completed-order detail activity, closing that screen on any
 * click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class CompletedDetailCloseListener implements View.OnClickListener {

	final CompletedDetailActivity activity;

	CompletedDetailCloseListener(CompletedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
