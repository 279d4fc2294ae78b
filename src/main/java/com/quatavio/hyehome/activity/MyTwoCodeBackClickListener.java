/*
 * Closes MyTwoCodeActivity by finishing it when the attached view is clicked.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

class MyTwoCodeBackClickListener implements View.OnClickListener {
    private final MyTwoCodeActivity activity;

    MyTwoCodeBackClickListener(MyTwoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
