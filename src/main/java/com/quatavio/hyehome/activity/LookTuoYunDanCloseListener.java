/*
 * Click listener that finishes LookTuoYunDanActivity, closing that screen on any click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class LookTuoYunDanCloseListener implements View.OnClickListener {

	final LookTuoYunDanActivity activity;

	LookTuoYunDanCloseListener(LookTuoYunDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
