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
     * Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens on today.
     */
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this.fragment.getContext(), new AppointmentDateSetListener(this, calendar), calendar.get(1), calendar.get(2), calendar.get(5)).show();
    }
}
