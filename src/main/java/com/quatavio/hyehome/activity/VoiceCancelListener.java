/*
 * Clears any pending voice choice when the dialog's cancel button is pressed, so a later confirm
 * saves nothing.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class VoiceCancelListener implements DialogInterface.OnClickListener {
    private final MyInfoActivity activity;

    VoiceCancelListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedVoiceIndex = -1;
    }
}
