/*
 * Click listener that finishes the login activity, closing that screen on any click.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginCloseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
