/*
 * Opens a date picker that starts at today and hands the pick to AppointmentDateSetListener. The
 * same Calendar goes with it, and that listener then changes and checks it.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentDateClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentDateClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // This one Calendar supplies the picker's start date and is also the object the set
        // listener later writes the chosen day into.
        Calendar calendar = Calendar.getInstance();
        // The month is zero based, as the picker expects.
        new DatePickerDialog(this.fragment.getContext(), new AppointmentDateSetListener(this, calendar)
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }
}
