/*
 * Click handler that closes ToConfirmedDetailActivity with a plain finish rather than
 * finishAndNotify.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final ToConfirmedDetailActivity activity;

    FinishClickListener(ToConfirmedDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
