/*
 * Lets the registration submit button be clicked only while the checkbox is checked. Checked shows
 * the selector background; unchecked shows plain gray.
 */
package com.quatavio.hyehome.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.quatavio.hyehome.R;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    RegisterCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.submitButton.setClickable(true);
            this.activity.submitButton.setBackgroundResource(R.drawable.register_submit_selector);
            return;
        }
        this.activity.submitButton.setClickable(false);
        // The gray colour replaces the selector drawable, so no pressed state is shown while the
        // button is unclickable.
        this.activity.submitButton.setBackgroundColor(Color.GRAY);
    }
}
