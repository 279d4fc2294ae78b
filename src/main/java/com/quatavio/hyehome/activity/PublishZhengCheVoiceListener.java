/*
 * Connects the voice-input view to the description field of PublishZhengCheActivity. When
 * recognition starts, the soft keyboard is hidden. Each recognised text is appended to the trimmed
 * description, and the cursor is moved to the end.
 */
package com.quatavio.hyehome.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.quatavio.hyehome.common.view.VoiceTextView;

class PublishZhengCheVoiceListener implements VoiceTextView.VoiceListener {
    final PublishZhengCheActivity activity;

    PublishZhengCheVoiceListener(PublishZhengCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecognitionStart() {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.activity.getCurrentFocus() != null && this.activity.getCurrentFocus().getWindowToken() != null) {
            // The check only confirms that some view has focus; the token passed is descInput's,
            // which belongs to the same activity window.
            imm.hideSoftInputFromWindow(this.activity.descInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResultChanged(String text) {
        // Trimming first drops trailing spaces before the new text; for example, "fragile " plus
        // "goods" becomes "fragilegoods".
        String remark = this.activity.descInput.getText().toString().trim();
        this.activity.descInput.setText("");
        this.activity.descInput.setText(remark + text);
        // Replacing the text moves the cursor, so the selection is set to the end and typing
        // continues after the appended words.
        this.activity.descInput.setSelection(this.activity.descInput.length());
    }
}
