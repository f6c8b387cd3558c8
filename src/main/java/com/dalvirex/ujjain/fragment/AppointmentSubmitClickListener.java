/*
 * Validates the appointment form in a fixed order: date, time, reason, then contact number. It
 * stops at the first empty field with a dialog naming it. Only when all four hold text does it
 * call AppointmentFragment.book.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.view.View;

import com.dalvirex.pune.utils.DialogUtil;

class AppointmentSubmitClickListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentSubmitClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only exact emptiness is tested, so a field holding just spaces passes; each failed check
        // returns at once, so one tap shows at most one dialog.
        if (AppointmentFragment.getDateField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment date!");
            return;
        }
        if (AppointmentFragment.getTimeField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Select appointment time!");
            return;
        }
        if (AppointmentFragment.getReasonField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter reason for appointment!");
            return;
        }
        // The contact number is required to submit even though the reply handler stores only role,
        // date, reason and time.
        if (AppointmentFragment.getContactField(this.fragment).getText().toString().equals("")) {
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Enter Contact No.!");
            return;
        }
        AppointmentFragment.book(this.fragment);
    }
}
