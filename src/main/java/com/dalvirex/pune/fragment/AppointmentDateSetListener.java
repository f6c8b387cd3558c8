package com.dalvirex.pune.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Accepts a picked date only if it is today or later.
 */
class AppointmentDateSetListener
        implements DatePickerDialog.OnDateSetListener {
    final AppointmentDateClickListener parent;
    final Calendar calendar;

    AppointmentDateSetListener(AppointmentDateClickListener parent, Calendar calendar) {
        this.parent = parent;
        this.calendar = calendar;
    }

    /**
     * The month is zero-based, as DatePicker supplies it.
     */
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The day's last minute is compared, so today passes and only past days are rejected.
        this.calendar.set(year, month, dayOfMonth, 23, 59);
        // The comparison is against the current moment, taken when the date is set.
        if (this.calendar.getTime().before(new Date())) {
            // On rejection the date field keeps its earlier value.
            Toast.makeText(this.parent.fragment.getContext(), "Invalid Date!", Toast.LENGTH_SHORT).show();
        }
        else {
            // Written as zero-padded yyyy-MM-dd, for example 2030-03-05.
            AppointmentFragment.getDateField(this.parent.fragment).setText(new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime()));
        }
    }
}
