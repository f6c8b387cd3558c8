/*
 * Binds a list of appointment JSONObjects to rows that show a name, "date time" and a status word.
 * The selection is not kept here but in the fragment's ids and pos. AdminAppointmentCheckListener
 * updates them, and onBindViewHolder reads ids to restore each box. The edit button opens a dialog
 * on the holder. Its time and date fields use the fragment's pickers, and its OK listener rewrites
 * the row's object in this list. The static getters exist for those package listeners.
 */
package com.dalvirex.pune.adapter;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.pune.R;
import com.dalvirex.pune.fragment.AdminAppointmentFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The admin's appointment rows: a checkbox that selects the row, and an edit button for its time
 * and date.
 */
public class AdminAppointmentAdapter extends RecyclerView.Adapter<AdminAppointmentAdapter.MyViewHolder> {
    /**
     * The "status" value indexes this array directly: 0 is Pending, 1 is Confirmed and 2 is
     * Rejected. A missing status gives 0 through optInt, and any value outside 0 to 2 throws.
     */
    private static final String[] STATUS = {"Pending", "Confirmed", "Rejected"};
    private final AdminAppointmentFragment fragment;
    /**
     * This is the list the fragment passed in. AdminAppointmentEditOkListener removes and
     * reinserts objects in it in place.
     */
    private final ArrayList<JSONObject> appointments;

    public AdminAppointmentAdapter(AdminAppointmentFragment fragment, ArrayList<JSONObject> appointments) {
        this.fragment = fragment;
        this.appointments = appointments;
    }

    static ArrayList<JSONObject> getAppointments(AdminAppointmentAdapter adapter) {
        return adapter.appointments;
    }

    static AdminAppointmentFragment getFragment(AdminAppointmentAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this adapter so that its listeners can reach the list and the fragment.
        return new MyViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_appointment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JSONObject appointment = appointments.get(position);
        holder.name.setText(appointment.optString("name"));
        // For example, a date of d and a time of "10:30" show as "d 10:30". The stored time stays
        // in 24-hour form.
        holder.date.setText(appointment.optString("date") + " " + appointment.optString("time"));
        holder.status.setText(STATUS[appointment.optInt("status")]);
        // the box shows the selection without reporting it back as a change
        holder.check.setOnCheckedChangeListener(null);
        // The key is the id as a string. A numeric id of 7 reads as "7" here and is stored as
        // String.valueOf(7) by the check listener, so the two match.
        holder.check.setChecked(fragment.ids.has(appointment.optString("id")));
        holder.check.setOnCheckedChangeListener(holder.checkListener);
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * The listeners are created once per holder rather than per bind. They look up the row with
     * getAdapterPosition when they fire, so a recycled holder acts on its current row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final AdminAppointmentAdapter adapter;
        final CheckBox check;
        final TextView name;
        final TextView date;
        final TextView status;
        /**
         * This is kept in a field so that onBindViewHolder can reattach the same listener after it
         * has set the box.
         */
        final AdminAppointmentCheckListener checkListener;

        MyViewHolder(AdminAppointmentAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            check = view.findViewById(R.id.check);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            checkListener = new AdminAppointmentCheckListener(this, adapter);
            check.setOnCheckedChangeListener(checkListener);
            view.findViewById(R.id.edit).setOnClickListener(new AdminAppointmentEditListener(this, adapter));
        }

        /** The row's time ("HH:mm", shown as "hh:mm a") and date in a dialog whose OK changes the row. */
        void showEditDialog() throws ParseException, JSONException {
            JSONObject object = adapter.appointments.get(getAdapterPosition());
            SimpleDateFormat old = new SimpleDateFormat("HH:mm");
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            // The layout is inflated with no parent because the AlertDialog hosts it as its view.
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.admin_appointment_edit, null);
            EditText start = view.findViewById(R.id.start);
            EditText end = view.findViewById(R.id.end);
            // A stored time of "14:05" shows as "02:05 PM" in an English locale. A time that is
            // not in "HH:mm" form throws ParseException to the caller, and no dialog opens.
            start.setText(sdf.format(old.parse(object.getString("time"))));
            // The "end" field holds the date, shown as stored, and the date listener and OK
            // listener treat it that way.
            end.setText(object.getString("date"));
            start.setOnClickListener(new AdminAppointmentTimeListener(this, start));
            end.setOnClickListener(new AdminAppointmentDateListener(this, end));
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle("Edit Appointment")
                    .setView(view)
                    .setPositiveButton("OK", new AdminAppointmentEditOkListener(this, object, old, sdf, start, end))
                    .setNegativeButton("Cancel", new AdminAppointmentEditCancelListener(this))
                    .show();
        }
    }
}
