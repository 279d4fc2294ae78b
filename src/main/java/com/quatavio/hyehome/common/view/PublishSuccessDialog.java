/*
 * Builds its only content, a padded and centered TextView with the given message, in code, so it
 * needs no layout file.
 */
package com.quatavio.hyehome.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Untitled dialog that shows one message (line breaks kept). Callers show and dismiss it.
 */
public class PublishSuccessDialog extends Dialog {

    public PublishSuccessDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView messageView = new TextView(context);
        // 24 dp converted to pixels: for example, density 2.0 gives 48 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        // With one argument, setTextSize uses sp, so the text follows the user's font scale.
        messageView.setTextSize(18);
        messageView.setText(message);
        setContentView(messageView);
    }
}
