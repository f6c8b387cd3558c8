/*
 * Validates the appointment form on submit. The first empty field among date, time, reason and
 * contact is reported in a dialog, and book() runs only when all four hold text.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

import com.dalvirex.pune.utils.DialogUtil;

class AppointmentSubmitClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentSubmitClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Only the exact empty string fails here, so text made of spaces counts as filled.
        if (AppointmentFragment.getDateField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment date!");
        }
        else if (AppointmentFragment.getTimeField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment time!");
        }
        else if (AppointmentFragment.getReasonField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter reason for appointment!");
        }
        else if (AppointmentFragment.getContactField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter Contact No.!");
        }
        else {
            AppointmentFragment.book(this.fragment);
        }
    }
}
