package com.dalvirex.pune.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * Passes the start field to setTime, which fills it with a chosen time.
 */
class AdminAppointmentAdapter$MyViewHolder$3 implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;
    final EditText val$start;

    AdminAppointmentAdapter$MyViewHolder$3(AdminAppointmentAdapter.MyViewHolder viewHolder, EditText edittext)
    {
        this.this$1 = viewHolder;
        val$start = edittext;
    }


    public void onClick(View view)
    {
        AdminAppointmentAdapter.getFragment(this$1.this$0).setTime(val$start);
    }
}
