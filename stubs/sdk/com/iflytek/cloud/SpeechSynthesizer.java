// Stand-in for iFlytek's SpeechSynthesizer (not served by any registry): keeps the parameters and hands the
// text to Android's TextToSpeech ("speed" and "volume" 0-100, 50 is the normal rate).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

public class SpeechSynthesizer {

    private final HashMap<String, String> params = new HashMap<>();
    private final TextToSpeech tts;
    private volatile boolean ready;
    private volatile boolean speaking;
    private String pendingText;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        // A receiver's context may not bind services, so the engine is bound on the application context.
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                }
                if (initListener != null) {
                    initListener.onInit(status);
                }
                if (pendingText != null && (!ready || speak(pendingText) != TextToSpeech.SUCCESS)) {
                    finish(SpeechError.synthesizer());
                }
                pendingText = null;
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                finish(null);
            }

            @Override
            public void onError(String utteranceId) {
                finish(SpeechError.synthesizer());
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        speaking = true;
        // Before the engine is bound speak() fails; the text then waits for onInit.
        if (speak(text) != TextToSpeech.SUCCESS) {
            if (ready) {
                finish(SpeechError.synthesizer());
            } else {
                pendingText = text;
            }
        }
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /** Stops speaking and releases the engine; the synthesizer is not used afterwards. */
    public boolean destroy() {
        speaking = false;
        tts.shutdown();
        return true;
    }

    private int speak(String text) {
        tts.setSpeechRate(percent(SpeechConstant.SPEED, 50) / 50f);
        Bundle args = new Bundle();
        args.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, percent(SpeechConstant.VOLUME, 50) / 100f);
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, args, "iflytek");
    }

    private int percent(String key, int defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    private void finish(SpeechError error) {
        speaking = false;
        if (error != null && Setting.showLog) {
            Log.d("SpeechSynthesizer", error.getPlainDescription(true));
        }
        if (listener != null) {
            listener.onCompleted(error);
        }
    }
}
