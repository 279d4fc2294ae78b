/*
 * Handles messages for MyDriverActivity on the looper of the thread that creates it. what 1000
 * deletes the driver whose id is under "ID" in the bundle, then refreshes the adapter; other
 * values are ignored.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.os.Message;

class MyDriverHandler extends Handler {
    private final MyDriverActivity activity;

    MyDriverHandler(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.deleteDriver(msg.getData().getString("ID"));
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
