package com.quatavio.hyehome.activity;

import android.content.Intent;

class StartToMainRunnable implements Runnable {
    final StartActivity outer;

    StartToMainRunnable(StartActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        // An expired login may already have closed the splash and opened the login screen.
        if (this.outer.isFinishing()) return;
        this.outer.startActivity(new Intent(this.outer.context, MainActivity.class));
        // Finishing here takes the start screen off the back stack, so Back from MainActivity does
        // not return to it.
        this.outer.finish();
    }
}
