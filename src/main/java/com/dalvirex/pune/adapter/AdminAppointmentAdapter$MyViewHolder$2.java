package com.dalvirex.pune.adapter;

import android.view.View;

import java.text.ParseException;

import org.json.JSONException;

/**
 * Opens the edit dialog. Parse and JSON failures are only logged, and no dialog appears.
 */
class AdminAppointmentAdapter$MyViewHolder$2 implements android.view.View.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;
    final AdminAppointmentAdapter this$0;

    AdminAppointmentAdapter$MyViewHolder$2(AdminAppointmentAdapter.MyViewHolder viewHolder, AdminAppointmentAdapter adapter)
    {
        this.this$1 = viewHolder;
        this.this$0 = adapter;
    }


    public void onClick(View view)
    {
        try
        {
            this$1.showEditDialog();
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
