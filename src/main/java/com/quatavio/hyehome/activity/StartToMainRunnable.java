package com.quatavio.hyehome.activity;

import android.content.Intent;

class StartToMainRunnable implements Runnable {
    final StartActivity activity;

    StartToMainRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An expired login may already have closed the splash and opened the login screen.
        if (this.activity.isFinishing()) return;
        this.activity.startActivity(new Intent(this.activity.context, MainActivity.class));
        // Finishing here takes the start screen off the back stack, so Back from MainActivity does
        // not return to it.
        this.activity.finish();
    }
}
