/*
 * Applies the edit dialog's values to the row. It takes the object out of the adapter's list and
 * converts the shown time from "hh:mm a" back to "HH:mm". It stores that time and the date, then
 * puts the object back at the holder's current position and redraws the list.
 */
package com.dalvirex.pune.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

class AdminAppointmentEditOkListener implements android.content.DialogInterface.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;
    final JSONObject object;
    final SimpleDateFormat old;
    final SimpleDateFormat sdf;
    final EditText start;
    final  EditText end;

    AdminAppointmentEditOkListener(AdminAppointmentAdapter.MyViewHolder viewHolder, JSONObject jsonobject, SimpleDateFormat simpledateformat, SimpleDateFormat simpledateformat1, EditText edittext, EditText edittext1)
    {
        this.holder = viewHolder;
        object = jsonobject;
        old = simpledateformat;
        sdf = simpledateformat1;
        start = edittext;
        end = edittext1;
    }


    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // The object is removed first so that the add below puts it back at a single position
        // instead of duplicating it.
        AdminAppointmentAdapter.getAppointments(holder.adapter).remove(object);
        try
        {
            // For example, "02:05 PM" becomes "14:05". If the time text does not parse, the date
            // put below is skipped as well, and the object goes back unchanged.
            object.put("time", old.format(sdf.parse(start.getText().toString())));
            object.put("date", end.getText().toString());
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        catch (ParseException parseexception)
        {
            parseexception.printStackTrace();
        }
        // The object goes back at the holder's position as it is now, and notifyDataSetChanged
        // then rebinds every row.
        AdminAppointmentAdapter.getAppointments(holder.adapter).add(holder.getAdapterPosition(), object);
        holder.adapter.notifyDataSetChanged();
    }
}
