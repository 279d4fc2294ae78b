/*
 * Runs after the publish success dialog has shown for a while. It dismisses the dialog, makes the
 * start and end place views clickable again, closes the publish screen and opens MyOrderAcrtivity.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;

class PublishZhengCheFinishRunnable implements Runnable {
    final PublishZhengCheSubmitCallback callback;

    PublishZhengCheFinishRunnable(PublishZhengCheSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.successDialog.dismiss();
        this.callback.activity.startPlaceView.setClickable(true);
        this.callback.activity.endPlaceView.setClickable(true);
        // Finishing first removes the publish screen from the back stack, so pressing back on the
        // order list does not return to it.
        this.callback.activity.finish();
        this.callback.activity.startActivity(new Intent(this.callback.activity.context, MyOrderAcrtivity.class));
    }
}
