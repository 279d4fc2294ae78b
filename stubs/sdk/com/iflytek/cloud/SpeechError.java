// Stand-in for iFlytek's SpeechError (not served by any registry): an error code (Android's) and its description.
package com.iflytek.cloud;

import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

public class SpeechError extends Exception {

    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    /** An error of android.speech.SpeechRecognizer. */
    static SpeechError recognizer(int code) {
        String description;
        switch (code) {
            case SpeechRecognizer.ERROR_NO_MATCH:
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                description = "您好像没有说话哦";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_SERVER:
                description = "网络错误";
                break;
            case SpeechRecognizer.ERROR_AUDIO:
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                description = "录音失败";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                description = "引擎忙";
                break;
            default:
                description = "识别失败";
                break;
        }
        return new SpeechError(code, description);
    }

    /** An error of android.speech.tts.TextToSpeech. */
    static SpeechError synthesizer() {
        return new SpeechError(TextToSpeech.ERROR, "合成失败");
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + code + ")" : getMessage();
    }
}
