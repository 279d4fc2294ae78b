package com.quatavio.hyehome.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.quatavio.hyehome.common.view.VoiceTextView;

/**
 * Feeds speech recognition results into descInput.
 */
class PublishZhengCheVoiceListener implements VoiceTextView.VoiceListener {
    final PublishZhengCheActivity outer;

    PublishZhengCheVoiceListener(PublishZhengCheActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onRecognitionStart() {
        InputMethodManager imm = (InputMethodManager) this.outer.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.outer.getCurrentFocus() != null && this.outer.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(this.outer.descInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResultChanged(String text) {
        // Each result is appended to the trimmed existing text, so trailing spaces typed earlier
        // are dropped.
        String remark = this.outer.descInput.getText().toString().trim();
        this.outer.descInput.setText("");
        this.outer.descInput.setText(remark + text);
        // Keeps the cursor at the end after the text is replaced.
        this.outer.descInput.setSelection(this.outer.descInput.length());
    }
}
