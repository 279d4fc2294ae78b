/*
 * Starts the VIP page's profile update through submitProfileUpdate when the user confirms in the
 * dialog.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

/** 弹窗的确定按钮监听 */
class VipDialogOkListener implements DialogInterface.OnClickListener {
    final VipActivity activity;

    VipDialogOkListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitProfileUpdate();
    }
}
