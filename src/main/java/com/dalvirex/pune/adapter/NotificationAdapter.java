/*
 * RecyclerView adapter that reads rows directly from a database Cursor. It moves the cursor to
 * each position as it binds, and the type given at construction decides which columns fill the
 * title and detail. setCursor swaps in a new cursor and closes the old one, but it does not notify
 * the adapter; the caller must do that.
 */
package com.dalvirex.pune.adapter;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.pune.R;

/**
 * A list over a DatabaseHelper cursor: type 0 notifications, 1 jamatkhana bookings, else niyyat.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Cursor cursor;
    private final int type;

    public NotificationAdapter(Cursor cursor, int type) {
        this.cursor = cursor;
        this.type = type;
    }

    public void setCursor(Cursor cursor) {
        // The old cursor is closed before the swap, so the new one must be a different object from
        // the old.
        this.cursor.close();
        this.cursor = cursor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind repositions the shared cursor, so the text helper below always reads the row
        // for this position.
        cursor.moveToPosition(position);
        if (type == 0) {
            holder.title.setText(text("title"));
            holder.detail.setText(text("message"));
        } else if (type == 1) {
            holder.title.setText(text("name"));
            holder.detail.setText("");
        } else {
            holder.title.setText(text("miqaat_name"));
            // Any status other than 1, such as 0 or 2, shows "Not confirmed".
            holder.detail.setText(cursor.getInt(cursor.getColumnIndex("status")) == 1 ? "Confirmed" : "Not confirmed");
        }
        holder.date.setText(text("date"));
    }

    /**
     * getColumnIndex returns -1 for a column that is not in the result, and getString then fails.
     * Each type branch therefore needs its columns present in the query.
     */
    private String text(String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, detail, date;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            detail = view.findViewById(R.id.detail);
            date = view.findViewById(R.id.date);
        }
    }
}
