/*
 * Shows a title-less dialog with a transparent window background; its one wired control, the close
 * button, dismisses it.
 */
package com.quatavio.hyehome.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.quatavio.hyehome.R;

public class AboutMeDialog extends Dialog implements View.OnClickListener {

    private Button closeButton;

    public AboutMeDialog(Context context) {
        super(context);
        // initDialog must run before bindListeners, because closeButton is only looked up once the
        // content view is set; in the other order closeButton would still be null.
        initDialog();
        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void initDialog() {
        // The no-title feature has to be requested before setContentView, since Android refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_about_me);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeButton = (Button) findViewById(R.id.close_bnt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_bnt:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
