package com.dalvirex.pune.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentFragment$3
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentFragment$3(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The picker opens at the lower bound for the selected spinner item. The false argument gives
     * a 12-hour clock.
     */
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this.fragment.getContext(), new AppointmentFragment$3$1(this, calendar), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getHours(), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getMinutes(), false).show();
    }
}
