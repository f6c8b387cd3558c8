package com.dalvirex.pune.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class AppointmentFragment$3$1
        implements TimePickerDialog.OnTimeSetListener {
    final AppointmentFragment$3 parent;
    final Calendar calendar;

    AppointmentFragment$3$1(AppointmentFragment$3 parent, Calendar calendar) {
        this.parent = parent;
        this.calendar = calendar;
    }

    /**
     * Only the hour is checked against the selected spinner item's bounds. With bounds 9 and 17,
     * 17:45 is accepted and 8:59 is rejected.
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if ((hourOfDay < AppointmentFragment._access$000(this.parent.fragment)[AppointmentFragment._access$400(this.parent.fragment).getSelectedItemPosition()].getHours()) || (hourOfDay > AppointmentFragment._access$100(this.parent.fragment)[AppointmentFragment._access$400(this.parent.fragment).getSelectedItemPosition()].getHours())) {
            DialogUtil.showWhoopsDialog(this.parent.fragment.getContext(), "Select Time between Office Time");
            return;
        }
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE.
        this.calendar.set(11, hourOfDay);
        this.calendar.set(12, minute);
        // Shown in 12-hour form, for example 14:30 appears as 02:30 PM.
        AppointmentFragment._access$500(this.parent.fragment).setText(new SimpleDateFormat("hh:mm a").format(this.calendar.getTime()));
    }
}
