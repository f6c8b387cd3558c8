package com.dalvirex.pune.adapter;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the selection in step with the checkbox: ids maps each id to "time+date", and pos holds
 * adapter positions.
 */
class AdminAppointmentAdapter$MyViewHolder$1 implements CompoundButton.OnCheckedChangeListener
{

    final AdminAppointmentAdapter.MyViewHolder this$1;
    final AdminAppointmentAdapter this$0;

    AdminAppointmentAdapter$MyViewHolder$1(AdminAppointmentAdapter.MyViewHolder viewHolder, AdminAppointmentAdapter adapter)
    {
        this.this$1 = viewHolder;
        this.this$0 = adapter;
    }


    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        try
        {
            if (flag)
            {
                // Key example: time "10:00" and date "2020-01-01" give the value
                // "10:00+2020-01-01".
                String s = ((JSONObject)AdminAppointmentAdapter.getAppointments(this.this$1.this$0).get(this.this$1.getAdapterPosition())).getString("time") + "+" + ((JSONObject)AdminAppointmentAdapter.getAppointments(this.this$1.this$0).get(this.this$1.getAdapterPosition())).getString("date");
                AdminAppointmentAdapter.getFragment(this.this$1.this$0).ids.put(String.valueOf(((JSONObject)AdminAppointmentAdapter.getAppointments(this.this$1.this$0).get(this.this$1.getAdapterPosition())).getInt("id")), s);
                // Adds the position boxed as an Integer.
                AdminAppointmentAdapter.getFragment(this.this$1.this$0).pos.add(Integer.valueOf(this$1.getAdapterPosition()));
            }
            else
            {
                AdminAppointmentAdapter.getFragment(this.this$1.this$0).ids.remove(String.valueOf(((JSONObject)AdminAppointmentAdapter.getAppointments(this.this$1.this$0).get(this.this$1.getAdapterPosition())).getInt("id")));
                // Removes the position as a value, as the add above stored it.
                AdminAppointmentAdapter.getFragment(this.this$1.this$0).pos.remove(Integer.valueOf(this$1.getAdapterPosition()));
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
