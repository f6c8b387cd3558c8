/*
 * Handles the reason dialog's button by cancelling the dialog and having the fragment run action 2
 * with the text typed into the EditText. That text is an empty string if nothing was entered.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.content.DialogInterface;
import android.widget.EditText;

class AdminAppointmentReasonListener implements DialogInterface.OnClickListener {
    final AdminAppointmentFragment fragment;

    final EditText reason;

    AdminAppointmentReasonListener(AdminAppointmentFragment fragment, EditText reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // action type 2: reject the selected appointments with the entered reason
        this.fragment.action(2, reason.getText().toString());
    }
}
