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

        // Calendar.getInstance gives today, so the picker opens on the current date.
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month is zero based, as the
        // picker expects.
        new DatePickerDialog(this.fragment.getContext(), new AppointmentDateSetListener(this, calendar)
                , calendar.get(1), calendar.get(2), calendar.get(5)).show();

    }
}
