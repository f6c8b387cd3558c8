/*
 * Handles the negative button of the appointment dialog by only cancelling the dialog, which
 * leaves the selection and the appointment list untouched.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.content.DialogInterface;

class AdminAppointmentCancelListener implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentCancelListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
