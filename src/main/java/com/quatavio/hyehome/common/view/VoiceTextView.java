/*
 * Wires an iFlytek SpeechRecognizer to touch events on this text view and passes a
 * VoiceRecognizerListener built on this view to startListening. handleResult takes each result and
 * whether it is the last one, and collects the text in resultMap until the final result is joined
 * and passed on. setRecognizer and setVoiceResultListener must both be called before the first
 * press, because onTouchEvent uses the recognizer and the listener without checks. resultMap is
 * cleared on each press, so every press yields its own text.
 */
package com.quatavio.hyehome.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.ResultTextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push-to-talk text view. Pressing shows a dialog and starts recognition, releasing (or a cancelled
 * press) stops it, and the joined text goes to VoiceListener.
 */
public class VoiceTextView extends TextView {

    AlertDialog listeningDialog;
    TextView tipsView;
    private View dialogView;
    private VoiceListener resultListener;

    private SpeechRecognizer recognizer;
    /**
     * A LinkedHashMap keeps keys in first-insertion order, which is the order the joined text
     * follows.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    private RecognizerListener recognizerListener = new VoiceRecognizerListener(this);

    public VoiceTextView(Context context) {
        super(context);
        initViews(context);
    }

    public VoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_voice, null);
        tipsView = (TextView) dialogView.findViewById(R.id.tv_voice_tips);
        listeningDialog = new AlertDialog.Builder(context).create();
    }

    final void handleResult(RecognizerResult result, boolean last) {
        // The result string is read twice: once for its text and once for its sn field, which
        // becomes the map key.
        String text = ResultTextUtils.parseResult(result.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Partial results are keyed by their sentence number and joined in arrival order.
        resultMap.put(sn, text);

        // A repeated sn replaces its earlier text but keeps its first position. For example, sn 1
        // "ab" then sn 2 "cd" joins to "abcd", and a later sn 1 "xy" gives "xycd".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        // Results before the last one only update the map; the listener hears once, with the whole
        // text, when last is true.
        if (resultListener != null && last)
            resultListener.onResultChanged(resultBuffer.toString());
    }

    /**
     * Does nothing until a recognizer is set. setRecognizer calls it, so the settings apply as soon as
     * one arrives.
     */
    public void applyParams() {
        if (recognizer != null) {
            recognizer.setParameter("params", null);
            recognizer.setParameter("engine_type", "cloud");
            // JSON results are required because handleResult parses each result string as a JSON
            // object.
            recognizer.setParameter("result_type", "json");
            recognizer.setParameter("language", "zh_cn");
            recognizer.setParameter("accent", "mandarin");
            recognizer.setParameter("vad_bos", "10000");
            recognizer.setParameter("vad_eos", "10000");
            recognizer.setParameter("asr_ptt", "0");
            recognizer.setParameter("asr_dwa", "0");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN keeps this view receiving the gesture's later events,
        // including the UP or CANCEL that stops listening.
        boolean consumed = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing here drops the previous press's sentences so they do not prefix the new
                // text.
                resultMap.clear();
                listeningDialog.show();
                listeningDialog.setContentView(dialogView);
                recognizer.startListening(recognizerListener);
                resultListener.onRecognitionStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listeningDialog.dismiss();
                recognizer.stopListening();
                break;
            default:
                // Moves and other actions go to TextView's own handling and return its answer.
                consumed = super.onTouchEvent(event);
                break;
        }

        return consumed;
    }

    public void setVoiceResultListener(VoiceListener listener) {
        this.resultListener = listener;
    }

    public void setRecognizer(SpeechRecognizer recognizer) {
        this.recognizer = recognizer;
        applyParams();
    }

    public interface VoiceListener {
        public void onResultChanged(String result);

        public void onRecognitionStart();
    }

}
