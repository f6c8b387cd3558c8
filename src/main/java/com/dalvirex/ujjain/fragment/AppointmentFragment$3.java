package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentFragment$3
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentFragment$3(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click uses a fresh calendar, so no earlier pick carries over.
        Calendar calendar = Calendar.getInstance();
        // the picker opens at the office start time of the selected role
        new TimePickerDialog(this.fragment.getContext(), new AppointmentFragment$3$1(this, calendar)
                , AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getHours(), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getMinutes(), false).show();

    }
}
