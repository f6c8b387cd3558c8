/*
 * Keeps the fragment's selection in step with one row's checkbox. Checking a row records its id
 * with a "time+date" string in the fragment's ids and adds its position to pos. Unchecking removes
 * both. Rebinding does not reach this listener, because onBindViewHolder detaches it while it sets
 * the box.
 */
package com.dalvirex.pune.adapter;

import android.widget.CompoundButton;

import org.json.JSONException;

class AdminAppointmentCheckListener implements CompoundButton.OnCheckedChangeListener
{

    final AdminAppointmentAdapter.MyViewHolder holder;
    final AdminAppointmentAdapter adapter;

    AdminAppointmentCheckListener(AdminAppointmentAdapter.MyViewHolder viewHolder, AdminAppointmentAdapter adapter)
    {
        this.holder = viewHolder;
        this.adapter = adapter;
    }


    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        try
        {
            if (flag)
            {
                // For example, id 7 with time "10:30" and date d gives the value "10:30+d", stored
                // under the key "7".
                String s = AdminAppointmentAdapter.getAppointments(this.holder.adapter).get(this.holder.getAdapterPosition()).getString("time") + "+" + AdminAppointmentAdapter.getAppointments(this.holder.adapter).get(this.holder.getAdapterPosition()).getString("date");
                AdminAppointmentAdapter.getFragment(this.holder.adapter).ids.put(String.valueOf(AdminAppointmentAdapter.getAppointments(this.holder.adapter).get(this.holder.getAdapterPosition()).getInt("id")), s);
                // The position is boxed, so that the value can be removed by equality on uncheck.
                AdminAppointmentAdapter.getFragment(this.holder.adapter).pos.add(Integer.valueOf(holder.getAdapterPosition()));
            }
            else
            {
                // This removes by the same String.valueOf(id) key that the check branch used.
                AdminAppointmentAdapter.getFragment(this.holder.adapter).ids.remove(String.valueOf(AdminAppointmentAdapter.getAppointments(this.holder.adapter).get(this.holder.getAdapterPosition()).getInt("id")));
                // Removes the position as a value, as the add above stored it.
                AdminAppointmentAdapter.getFragment(this.holder.adapter).pos.remove(Integer.valueOf(holder.getAdapterPosition()));
            }
        }
        catch (JSONException jsonexception)
        {
            // A row that is missing "time", "date" or "id" throws before anything is recorded, so
            // the selection is left unchanged.
            jsonexception.printStackTrace();
        }
    }
}
