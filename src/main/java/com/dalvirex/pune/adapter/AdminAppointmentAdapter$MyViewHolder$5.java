package com.dalvirex.pune.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms the edit. The item is removed, changed and put back at the holder's position.
 */
class AdminAppointmentAdapter$MyViewHolder$5 implements android.content.DialogInterface.OnClickListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;
    final JSONObject val$object;
    final SimpleDateFormat val$old;
    final SimpleDateFormat val$sdf;
    final EditText val$start;
    final  EditText val$end;

    AdminAppointmentAdapter$MyViewHolder$5(AdminAppointmentAdapter.MyViewHolder viewHolder, JSONObject jsonobject, SimpleDateFormat simpledateformat, SimpleDateFormat simpledateformat1, EditText edittext, EditText edittext1)
    {
        this.this$1 = viewHolder;
        val$object = jsonobject;
        val$old = simpledateformat;
        val$sdf = simpledateformat1;
        val$start = edittext;
        val$end = edittext1;
    }


    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // Removal happens before the fields change, so a parse failure still re-adds the item with
        // its old values.
        AdminAppointmentAdapter.getAppointments(this$1.this$0).remove(val$object);
        try
        {
            // Time is parsed with sdf and formatted with old, so it is stored in the original time
            // format.
            val$object.put("time", val$old.format(val$sdf.parse(val$start.getText().toString())));
            val$object.put("date", val$end.getText().toString());
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        catch (ParseException parseexception)
        {
            parseexception.printStackTrace();
        }
        // Adding at the current adapter position keeps the item where it was in the list.
        AdminAppointmentAdapter.getAppointments(this$1.this$0).add(this$1.getAdapterPosition(), val$object);
        this$1.this$0.notifyDataSetChanged();
    }
}
