/*
 * Negative-button handler for the confirm dialog: it only cancels the dialog, so no request is
 * sent and the selection is kept.
 */
package com.dalvirex.pune.fragment;

import android.content.DialogInterface;

class AdminAppointmentCancelListener
        implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentCancelListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
