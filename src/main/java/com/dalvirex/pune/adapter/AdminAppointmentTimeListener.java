/*
 * Opens the fragment's time picker for the edit dialog's start field, which shows the time in
 * "hh:mm a" form.
 */
package com.dalvirex.pune.adapter;

import android.view.View;
import android.widget.EditText;

class AdminAppointmentTimeListener implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;
    final EditText start;

    AdminAppointmentTimeListener(AdminAppointmentAdapter.MyViewHolder viewHolder, EditText edittext)
    {
        this.holder = viewHolder;
        start = edittext;
    }


    public void onClick(View view)
    {
        AdminAppointmentAdapter.getFragment(holder.adapter).setTime(start);
    }
}
