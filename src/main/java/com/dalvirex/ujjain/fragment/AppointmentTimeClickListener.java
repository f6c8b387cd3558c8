/*
 * Opens a time picker that starts at the office start time of the role selected in the spinner. It
 * passes a fresh Calendar to AppointmentTimeSetListener to fill in.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentTimeClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentTimeClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The Calendar keeps today's date and only its hour and minute are set later; the picker's
        // false flag makes it 12-hour, and the start array must follow the spinner's order since
        // it is indexed by the selected position.
        Calendar calendar = Calendar.getInstance();
        // the picker opens at the office start time of the selected role
        new TimePickerDialog(this.fragment.getContext(), new AppointmentTimeSetListener(this, calendar)
                , AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getHours(), AppointmentFragment.getStart(this.fragment)[AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItemPosition()].getMinutes(), false).show();

    }
}
