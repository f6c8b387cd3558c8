/*
 * Shows appointment rows from a database cursor, reading the role, date, time and reason columns.
 * Column 0 is the id sent for deletion. Tapping a row asks for confirmation. On Yes, delete posts
 * the user body plus that id to Constants.APPOINTMENT_DELETE through Volley, and the progress
 * dialog is handed to both listeners. The static helpers let the package's click listeners call
 * back into the adapter.
 */
package com.dalvirex.pune.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.yavatmal.server.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's appointments as kept on the device; tapping one offers to delete it.
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.MyViewHolder> {
    /**
     * The cursor is public and its position is shared. Every read in this class moves to the row
     * first.
     */
    public Cursor cursor;
    Context context;

    public AppointmentAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        cursor.moveToPosition(position);
        holder.role.setText(cursor.getString(cursor.getColumnIndex("role")));
        holder.date.setText(cursor.getString(cursor.getColumnIndex("date")));
        holder.time.setText(cursor.getString(cursor.getColumnIndex("time")));
        holder.reason.setText(cursor.getString(cursor.getColumnIndex("reason")));
        // A new listener is created at each bind, holding the position it was bound with.
        holder.itemView.setOnClickListener(new AppointmentClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    /**
     * Yes and No each get their own listener, and only Yes leads to delete(position).
     */
    void confirm(int position) {
        new AlertDialog.Builder(context)
                .setMessage("Delete this appointment?")
                .setPositiveButton("Yes", new AppointmentDeleteYesListener(this, position))
                .setNegativeButton("No", new AppointmentDeleteNoListener(this))
                .show();
    }

    void delete(int position) {
        try {
            // The cursor is moved to this position so that column 0 below is this row's id.
            cursor.moveToPosition(position);
            JSONObject body = Constants.userBody(context);
            body.put("id", cursor.getInt(0));
            // The progress dialog is shown only after the body is complete, so a JSONException
            // leaves no dialog open.
            ProgressDialog progress = ProgressDialog.show(context, "", "Please wait...");
            // A new Volley request queue is made for each delete, using the adapter's context.
            Volley.newRequestQueue(context).add(new AppointmentDeleteRequest(this, Request.Method.POST, Constants.APPOINTMENT_DELETE, body, new AppointmentDeleteResponseListener(this, progress), new AppointmentDeleteErrorListener(this, progress)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void confirm(AppointmentAdapter adapter, int position) {
        adapter.confirm(position);
    }

    static void delete(AppointmentAdapter adapter, int position) {
        adapter.delete(position);
    }

    static Context getContext(AppointmentAdapter adapter) {
        return adapter.context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView role, date, time, reason;

        MyViewHolder(View view) {
            super(view);
            role = view.findViewById(R.id.role);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            reason = view.findViewById(R.id.reason);
        }
    }
}
