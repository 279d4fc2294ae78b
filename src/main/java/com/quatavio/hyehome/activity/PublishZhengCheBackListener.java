/*
 * Back-button handler that closes PublishZhengCheActivity by finishing it.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class PublishZhengCheBackListener implements View.OnClickListener {
    final PublishZhengCheActivity activity;

    PublishZhengCheBackListener(PublishZhengCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
