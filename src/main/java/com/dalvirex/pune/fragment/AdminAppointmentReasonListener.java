/*
 * Positive-button handler for the reject dialog. It closes the dialog, reads the reason field's
 * current text and sends the selection as action type 2 with that text.
 */
package com.dalvirex.pune.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

class AdminAppointmentReasonListener
        implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;
    final EditText reason;

    AdminAppointmentReasonListener(AdminAppointmentFragment fragment, EditText reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.fragment.action(2, this.reason.getText().toString());
    }
}
