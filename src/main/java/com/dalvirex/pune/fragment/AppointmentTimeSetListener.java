/*
 * Checks a picked time against the selected role's office hours. If it fits, the time is written
 * to the form's time field in 12-hour form.
 */
package com.dalvirex.pune.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class AppointmentTimeSetListener
        implements TimePickerDialog.OnTimeSetListener {
    final AppointmentTimeClickListener parent;
    final Calendar calendar;

    AppointmentTimeSetListener(AppointmentTimeClickListener parent, Calendar calendar) {
        this.parent = parent;
        this.calendar = calendar;
    }

    /**
     * The hour and minute are checked against the selected spinner item's bounds. With bounds 9:00
     * and 17:00, 17:45 and 8:59 are rejected.
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Date start = AppointmentFragment.getStart(this.parent.fragment)[AppointmentFragment.getRoleSpinner(this.parent.fragment).getSelectedItemPosition()];
        Date end = AppointmentFragment.getEnd(this.parent.fragment)[AppointmentFragment.getRoleSpinner(this.parent.fragment).getSelectedItemPosition()];
        // Both sides are minutes after midnight: 9:00 is 540 and 17:00 is 1020. The bounds
        // themselves pass, so 17:00 is accepted.
        if ((hourOfDay * 60 + minute < start.getHours() * 60 + start.getMinutes()) || (hourOfDay * 60 + minute > end.getHours() * 60 + end.getMinutes())) {
            DialogUtil.showWhoopsDialog(this.parent.fragment.getContext(), "Select Time between Office Time");
            return;
        }
        this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.calendar.set(Calendar.MINUTE, minute);
        // Only hour and minute are set on the calendar, and only those are formatted. For example,
        // 14:30 becomes 02:30 followed by the locale's PM marker.
        AppointmentFragment.getTimeField(this.parent.fragment).setText(new SimpleDateFormat("hh:mm a").format(this.calendar.getTime()));
    }
}
