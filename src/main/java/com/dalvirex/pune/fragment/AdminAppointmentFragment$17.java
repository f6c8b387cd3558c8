package com.dalvirex.pune.fragment;

import android.content.DialogInterface;

class AdminAppointmentFragment$17
        implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentFragment$17(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the dialog only. The selection and the list stay unchanged.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
