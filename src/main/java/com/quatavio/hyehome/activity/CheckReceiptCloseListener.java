/*
 * Click listener that finishes the receipt-checking activity, closing that screen on any click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class CheckReceiptCloseListener implements View.OnClickListener {

	final CheckReceiptActivity activity;

	CheckReceiptCloseListener(CheckReceiptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
