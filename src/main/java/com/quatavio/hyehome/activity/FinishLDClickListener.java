/*
 * Click handler that closes ToConfirmedLDDetailActivity with a plain finish, not the
 * finishWithUpdate the result callbacks use.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class FinishLDClickListener implements View.OnClickListener {
    final ToConfirmedLDDetailActivity activity;

    FinishLDClickListener(ToConfirmedLDDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
