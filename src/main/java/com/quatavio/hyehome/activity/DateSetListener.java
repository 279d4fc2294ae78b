/*
 * Date-picker callback that writes the chosen day into the arrivalDateText field of
 * PublishLingDanActivity.
 */
package com.quatavio.hyehome.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked arrival date into the form as yyyy-MM-dd; submitOrder sends that text.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final PublishLingDanActivity activity;

    DateSetListener(PublishLingDanActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, the picker reports (y, 2, 5), which is written as y-03-05; Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is 0-based.
        activity.arriveDateText.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
