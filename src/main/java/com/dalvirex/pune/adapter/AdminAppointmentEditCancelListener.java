/*
 * The Cancel button only cancels the dialog, so the row's object and the list stay as they were.
 */
package com.dalvirex.pune.adapter;

import android.content.DialogInterface;

class AdminAppointmentEditCancelListener implements android.content.DialogInterface.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;

    AdminAppointmentEditCancelListener(AdminAppointmentAdapter.MyViewHolder viewHolder)
    {
        this.holder = viewHolder;
    }


    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
