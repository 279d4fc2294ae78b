package com.quatavio.hyehome.activity;

import android.content.Intent;

class PublishZhengCheFinishRunnable implements Runnable {
    final PublishZhengCheSubmitCallback outer;

    PublishZhengCheFinishRunnable(PublishZhengCheSubmitCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // The dialog is dismissed first so its window does not outlive the finishing activity.
        this.outer.outer.successDialog.dismiss();
        this.outer.outer.startPlaceView.setClickable(true);
        this.outer.outer.endPlaceView.setClickable(true);
        this.outer.outer.finish();
        this.outer.outer.startActivity(new Intent(this.outer.outer.context, MyOrderAcrtivity.class));
    }
}
