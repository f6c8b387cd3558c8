/*
 * Positive-button handler for the confirm dialog. It closes the dialog, then has the fragment send
 * the selection as action type 1 with an empty reason.
 */
package com.dalvirex.pune.fragment;

import android.content.DialogInterface;

class AdminAppointmentConfirmListener
        implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentConfirmListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.fragment.action(1, "");
    }
}
