/*
 * On a click, broadcasts "updateUnderway" so any receiver can refresh the underway list, then
 * finishes the detail page. The broadcast is sent before finish.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.view.View;

/** 点击后发送刷新广播并关闭页面 */
class UnderwayDetailUpdateListener implements View.OnClickListener {
    final UnderwayDetailActivity activity;

    UnderwayDetailUpdateListener(UnderwayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("updateUnderway");
        activity.sendBroadcast(intent); // 发送刷新广播
        activity.finish(); // 关闭页面
    }
}
