/*
 * Opens a date picker for the appointment date field. The Calendar created here is handed to
 * AppointmentDateSetListener, which reuses it to check the chosen day and write it to the field.
 */
package com.dalvirex.pune.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentDateClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentDateClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The picker opens on today.
     */
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this.fragment.getContext(), new AppointmentDateSetListener(this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
