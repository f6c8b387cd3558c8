/*
 * Checks a picked time against the selected role's office hours. A time inside them is written as
 * 12-hour text into the fragment's time field. Otherwise a dialog asks for a time within office
 * hours and the field is left as it was.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AppointmentTimeSetListener
        implements TimePickerDialog.OnTimeSetListener {
    final AppointmentTimeClickListener outer;
    final Calendar calendar;

    AppointmentTimeSetListener(AppointmentTimeClickListener outer, Calendar calendar) {
        this.outer = outer;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // the hour and minute must lie within the office hours of the selected role
        Date start = AppointmentFragment.getStart(this.outer.fragment)[AppointmentFragment.getRoleSpinner(this.outer.fragment).getSelectedItemPosition()];
        // Start and end are parallel arrays indexed by the spinner position, so both must list
        // roles in the spinner's order; only their hour and minute are used.
        Date end = AppointmentFragment.getEnd(this.outer.fragment)[AppointmentFragment.getRoleSpinner(this.outer.fragment).getSelectedItemPosition()];
        // Times compare as minutes since midnight with both ends inclusive: for hours 09:30 to
        // 17:00, 9:30 gives 570 and passes, while 17:01 gives 1021 against 1020 and fails.
        if ((hourOfDay * 60 + minute >= start.getHours() * 60 + start.getMinutes()) && (hourOfDay * 60 + minute <= end.getHours() * 60 + end.getMinutes())) {
            this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            this.calendar.set(Calendar.MINUTE, minute);
            // hh:mm a turns 14:05 into 02:05 PM, with the AM/PM text taken from the default
            // locale.
            AppointmentFragment.getTimeField(this.outer.fragment).setText(new SimpleDateFormat("hh:mm a").format(this.calendar.getTime()));
            return;
        }
        DialogUtil.showWhoopsDialog(this.outer.fragment.getContext(), "Select Time between Office Time");
    }
}
