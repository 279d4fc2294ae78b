// Stand-in for iFlytek's SpeechUtility (not served by any registry): Android's speech services need no app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
