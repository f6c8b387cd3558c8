/*
 * Opens a 12-hour time picker that starts at the opening time of the role selected in the spinner.
 * AppointmentTimeSetListener then checks the choice against that role's hours.
 */
package com.dalvirex.pune.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentTimeClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentTimeClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Needs the start array from the roles reply, read at the spinner's current position.
        new TimePickerDialog(this.fragment.getContext(), new AppointmentTimeSetListener(this, calendar), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getHours(), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getMinutes(), false).show();
    }
}
