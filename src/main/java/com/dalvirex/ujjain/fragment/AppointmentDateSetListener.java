/*
 * Receives the picked date and rejects days already past with a toast. Otherwise it writes the
 * date as yyyy-MM-dd into the fragment's date field.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AppointmentDateSetListener
        implements DatePickerDialog.OnDateSetListener {
    final AppointmentDateClickListener outer;
    final Calendar calendar;

    AppointmentDateSetListener(AppointmentDateClickListener outer, Calendar calendar) {
        this.outer = outer;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The day's last minute is compared, so today passes.
        this.calendar.set(year, month, dayOfMonth, 23, 59);
        // past dates are rejected
        if (this.calendar.getTime().before(new Date())) {
            // On rejection the date field keeps whatever it held before.
            Toast.makeText(this.outer.fragment.getContext(), "Invalid Date!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Calendar takes the picker's zero-based month as is, so month index 2 with day 5 prints
        // as -03-05; the booking reply handler later stores this text unchanged.
        AppointmentFragment.getDateField(this.outer.fragment).setText(new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime()));
    }
}
