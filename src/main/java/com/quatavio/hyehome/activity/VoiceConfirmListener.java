/*
 * Saves the voice picked in the dialog on confirm. The index that VoiceSelectListener recorded
 * selects entries from the parallel voiceNames and voiceLabels arrays, which are stored under
 * "speechCode" and "speechName" and shown in speechNameText.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

import com.quatavio.hyehome.common.util.SpUtils;

class VoiceConfirmListener implements DialogInterface.OnClickListener {
    private final MyInfoActivity activity;

    VoiceConfirmListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 means no pick is pending; otherwise tapping item 2 then confirming stores
        // voiceNames[2] and voiceLabels[2].
        if (activity.selectedVoiceIndex != -1) {
            SpUtils.put(activity.context, "speechCode", activity.voiceNames[activity.selectedVoiceIndex]);
            SpUtils.put(activity.context, "speechName", activity.voiceLabels[activity.selectedVoiceIndex]);
            activity.speechNameText.setText(activity.voiceLabels[activity.selectedVoiceIndex]);
            // Resetting keeps a later confirm from re-saving this pick.
            activity.selectedVoiceIndex = -1;
        }
    }
}
