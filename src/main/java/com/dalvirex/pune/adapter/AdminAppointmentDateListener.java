/*
 * Opens the fragment's date picker for the edit dialog's "end" field, which showEditDialog filled
 * with the row's date.
 */
package com.dalvirex.pune.adapter;

import android.view.View;
import android.widget.EditText;

class AdminAppointmentDateListener implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;
    final EditText end;

    AdminAppointmentDateListener(AdminAppointmentAdapter.MyViewHolder viewHolder, EditText edittext)
    {
        this.holder = viewHolder;
        end = edittext;
    }


    public void onClick(View view)
    {
        AdminAppointmentAdapter.getFragment(holder.adapter).setDate(end);
    }
}
