package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

/**
 * Confirm button. The dialog is dismissed before the delete is started for the stored position.
 */
class AppointmentAdapter$2 implements DialogInterface.OnClickListener {
    final AppointmentAdapter this$0;
    final int val$position;

    AppointmentAdapter$2(AppointmentAdapter paramAppointmentAdapter, int paramInt)
    {
        this.this$0 = paramAppointmentAdapter;
        this.val$position = paramInt;
    }


    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        AppointmentAdapter.delete(this.this$0, this.val$position);
    }
}
