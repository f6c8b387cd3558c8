package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.view.View;

import com.dalvirex.pune.utils.DialogUtil;

/**
 * Submit handler; checks the form fields in order and reports only the first empty one.
 */
class AppointmentFragment$4
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentFragment$4(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string fails; text of spaces alone passes.
        if (AppointmentFragment._access$300(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment date!");
            return;
        }
        if (AppointmentFragment._access$500(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment time!");
            return;
        }
        if (AppointmentFragment._access$600(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter reason for appointment!");
            return;
        }
        if (AppointmentFragment._access$700(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter Contact No.!");
            return;
        }
        // Runs only when date, time, reason and contact number are all non-empty.
        AppointmentFragment._access$800(this.fragment);
    }
}
