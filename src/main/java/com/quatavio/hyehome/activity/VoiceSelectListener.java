/*
 * Previews a voice on each tap: the synthesizer switches to voiceNames[which] and speaks a fixed
 * phrase followed by voiceLabels[which]. The tapped index is kept pending until the confirm,
 * cancel or dismiss listener acts on it.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

import com.iflytek.cloud.SpeechConstant;

class VoiceSelectListener implements DialogInterface.OnClickListener {
    private final MyInfoActivity activity;

    VoiceSelectListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.synthesizer.setParameter(SpeechConstant.VOICE_NAME, activity.voiceNames[which]);
        activity.synthesizer.startSpeaking("\u60a8\u597d\u6211\u662f" + activity.voiceLabels[which], null);
        activity.selectedVoiceIndex = which;
    }
}
