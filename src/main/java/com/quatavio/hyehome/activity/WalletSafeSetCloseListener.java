/*
 * Click listener that finishes the wallet security settings activity, closing that screen on any
 * click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class WalletSafeSetCloseListener implements View.OnClickListener {

	final WalletSafeSetActivity activity;

	WalletSafeSetCloseListener(WalletSafeSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
