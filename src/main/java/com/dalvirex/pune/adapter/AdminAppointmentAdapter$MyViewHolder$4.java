package com.dalvirex.pune.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * Passes the end field to setDate, which fills it with a chosen date.
 */
class AdminAppointmentAdapter$MyViewHolder$4 implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;
    final EditText val$end;

    AdminAppointmentAdapter$MyViewHolder$4(AdminAppointmentAdapter.MyViewHolder viewHolder, EditText edittext)
    {
        this.this$1 = viewHolder;
        val$end = edittext;
    }


    public void onClick(View view)
    {
        AdminAppointmentAdapter.getFragment(this$1.this$0).setDate(val$end);
    }
}
