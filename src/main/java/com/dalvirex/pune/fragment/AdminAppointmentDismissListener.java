/*
 * Cancel-button handler for the reject dialog: it only cancels the dialog, so the typed reason is
 * dropped and no request goes out.
 */
package com.dalvirex.pune.fragment;

import android.content.DialogInterface;

class AdminAppointmentDismissListener
        implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentDismissListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
