/*
 * Closes the VIP success dialog and then finishes the page, so no dialog window is left on a
 * finished activity.
 */
package com.quatavio.hyehome.activity;

/** 关闭成功对话框并结束页面 */
class VipUserInfoDismissTask implements Runnable {
    final VipUserInfoCallback parent;

    VipUserInfoDismissTask(VipUserInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.successDialog.dismiss(); // 关闭对话框
        parent.activity.finish(); // 关闭页面
    }
}
