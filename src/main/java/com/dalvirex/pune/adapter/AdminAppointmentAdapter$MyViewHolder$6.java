package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

/**
 * Cancel button. It only closes the dialog without changing anything.
 */
class AdminAppointmentAdapter$MyViewHolder$6 implements android.content.DialogInterface.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;

    AdminAppointmentAdapter$MyViewHolder$6(AdminAppointmentAdapter.MyViewHolder viewHolder)
    {
        this.this$1 = viewHolder;
    }


    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
