package com.quatavio.hyehome.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.quatavio.hyehome.R;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity outer;

    RegisterCheckedListener(RegisterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Submit is clickable only while the box is checked; unchecking also replaces the selector
        // with a flat colour.
        if (isChecked) {
            this.outer.submitButton.setClickable(true);
            this.outer.submitButton.setBackgroundResource(R.drawable.register_submit_selector);
            return;
        }
        this.outer.submitButton.setClickable(false);
        this.outer.submitButton.setBackgroundColor(Color.GRAY);
    }
}
