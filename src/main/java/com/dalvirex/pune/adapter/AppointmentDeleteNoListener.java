/*
 * Negative-button handler for the delete confirmation: it only dismisses the dialog, so no delete
 * request is sent and the list stays as it was.
 */
package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

class AppointmentDeleteNoListener
        implements DialogInterface.OnClickListener
{
    final AppointmentAdapter adapter;

    AppointmentDeleteNoListener(AppointmentAdapter paramAppointmentAdapter)
    {
        this.adapter = paramAppointmentAdapter;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
