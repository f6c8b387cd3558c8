/*
 * Handles the positive button by closing the confirmation dialog and then asking the fragment to
 * apply action 1 with an empty reason string.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.content.DialogInterface;

class AdminAppointmentConfirmListener implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentConfirmListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // action type 1: confirm the selected appointments
        this.fragment.action(1, "");
    }
}
