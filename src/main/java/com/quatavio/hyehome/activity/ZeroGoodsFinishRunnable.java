package com.quatavio.hyehome.activity;

import android.content.Intent;

class ZeroGoodsFinishRunnable implements Runnable {
    final ZeroGoodsSubmitCallback outer;

    ZeroGoodsFinishRunnable(ZeroGoodsSubmitCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // The dialog is dismissed first so its window does not outlive the finishing activity.
        this.outer.outer.successDialog.dismiss();
        this.outer.outer.startPlaceText.setClickable(true);
        this.outer.outer.endPlaceText.setClickable(true);
        this.outer.outer.finish();
        this.outer.outer.startActivity(new Intent(this.outer.outer.context, MyOrderAcrtivity.class));
    }
}
