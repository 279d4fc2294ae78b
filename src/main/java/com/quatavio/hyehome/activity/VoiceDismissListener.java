/*
 * Clears any pending voice choice when the dialog is cancelled, such as by the back key, by
 * resetting selectedVoiceIndex to -1.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class VoiceDismissListener implements DialogInterface.OnCancelListener {
    private final MyInfoActivity activity;

    VoiceDismissListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.selectedVoiceIndex = -1;
    }
}
