/*
 * RecyclerView adapter over a list of JSON objects. Each row inflates row_attend and shows two
 * string fields taken from the object at that position.
 */
package com.dalvirex.pune.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.pune.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The attendees of a message: name and ITS number of each row.
 */
public class AttendAdapter extends RecyclerView.Adapter<AttendAdapter.ViewHolder> {
    /**
     * The list is held by reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    private final ArrayList<JSONObject> list;

    public AttendAdapter(ArrayList<JSONObject> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optString returns an empty string for a missing key, so a row without "name" or "its"
        // shows blank text instead of throwing.
        holder.name.setText(list.get(position).optString("name"));
        holder.its.setText(list.get(position).optString("its"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, its;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            its = view.findViewById(R.id.its);
        }
    }
}
