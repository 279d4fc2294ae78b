// Stand-in for iFlytek's SpeechConstant (not served by any registry): the parameter keys and values the app uses.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String LANGUAGE = "language";
    public static final String VAD_EOS = "vad_eos";
}
