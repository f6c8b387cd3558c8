/*
 * Opens the holder's edit dialog when the row's edit button is clicked. If the stored time is not
 * in "HH:mm" form, or a key is missing, the error is only printed and no dialog appears.
 */
package com.dalvirex.pune.adapter;

import android.view.View;

import java.text.ParseException;

import org.json.JSONException;

class AdminAppointmentEditListener implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;
    final AdminAppointmentAdapter adapter;

    AdminAppointmentEditListener(AdminAppointmentAdapter.MyViewHolder viewHolder, AdminAppointmentAdapter adapter)
    {
        this.holder = viewHolder;
        this.adapter = adapter;
    }


    public void onClick(View view)
    {
        try
        {
            holder.showEditDialog();
        }
        catch (ParseException parseexception)
        {
            parseexception.printStackTrace();
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
