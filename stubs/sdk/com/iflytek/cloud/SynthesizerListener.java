// Stand-in for iFlytek's SynthesizerListener (not served by any registry): start and end of one spoken text.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onCompleted(SpeechError error);
}
