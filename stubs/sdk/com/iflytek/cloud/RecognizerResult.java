// Stand-in for iFlytek's RecognizerResult (not served by any registry): one recognition result as iFlytek JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
