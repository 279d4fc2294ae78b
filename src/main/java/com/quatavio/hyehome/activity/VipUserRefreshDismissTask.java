/*
 * Closes the VIP success dialog before finishing the page, so the dialog's window does not outlive
 * the activity.
 */
package com.quatavio.hyehome.activity;

/** 关闭成功对话框并结束页面 */
class VipUserRefreshDismissTask implements Runnable {
    final VipUserRefreshCallback parent;

    VipUserRefreshDismissTask(VipUserRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.successDialog.dismiss(); // 关闭对话框
        parent.activity.finish(); // 关闭页面
    }
}
