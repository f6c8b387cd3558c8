/*
 * Handles a button that only cancels its dialog, so no request is sent and the fragment's state
 * stays as it was.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.content.DialogInterface;

class AdminAppointmentDismissListener implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    AdminAppointmentDismissListener(AdminAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
