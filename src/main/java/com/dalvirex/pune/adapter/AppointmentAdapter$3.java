package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

/**
 * Negative button. It only dismisses the dialog.
 */
class AppointmentAdapter$3
        implements DialogInterface.OnClickListener
{
    final AppointmentAdapter this$0;

    AppointmentAdapter$3(AppointmentAdapter paramAppointmentAdapter)
    {
        this.this$0 = paramAppointmentAdapter;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
