/*
 * Positive-button handler for the delete confirmation. It closes the dialog first and then calls
 * AppointmentAdapter.delete with the adapter and the row position it was given when it was
 * constructed.
 */
package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

class AppointmentDeleteYesListener implements DialogInterface.OnClickListener {
    final AppointmentAdapter adapter;
    final int position;

    AppointmentDeleteYesListener(AppointmentAdapter paramAppointmentAdapter, int paramInt)
    {
        this.adapter = paramAppointmentAdapter;
        this.position = paramInt;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        AppointmentAdapter.delete(this.adapter, this.position);
    }
}
