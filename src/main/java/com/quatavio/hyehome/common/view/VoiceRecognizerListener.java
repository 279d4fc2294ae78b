/*
 * Forwards recognizer events into VoiceTextView's package-visible members. Speech start and end
 * update the owner's tips text. Every result, partial or final, goes with its isLast flag to
 * owner.handleResult. An error closes the listening dialog if it is open and asks the user to
 * speak again. Volume and generic events are ignored.
 */
package com.quatavio.hyehome.common.view;

import android.os.Bundle;
import android.widget.Toast;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/**
 * Recognizer callbacks for VoiceTextView: the tips line follows the session, every result goes to
 * handleResult, and an error closes the listening dialog.
 */
class VoiceRecognizerListener implements RecognizerListener {
    final VoiceTextView owner;

    VoiceRecognizerListener(VoiceTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

    @Override
    public void onBeginOfSpeech() {
        owner.tipsView.setText("正在聆听…");
    }

    @Override
    public void onEndOfSpeech() {
        owner.tipsView.setText("正在识别…");
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        owner.handleResult(result, isLast);
    }

    @Override
    public void onError(SpeechError error) {
        // The isShowing check lets an error that arrives after the dialog has closed skip a second
        // dismiss.
        if (owner.listeningDialog.isShowing())
            owner.listeningDialog.dismiss();
        // The same toast shows for every error code.
        Toast.makeText(owner.getContext(), "没有听清，请再说一次", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
