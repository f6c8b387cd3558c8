/*
 * RecyclerView adapter over a list of JSON objects. Each object fills one row_transaction row,
 * with its "date" and "amount" written as text into two views.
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
 * One line per transaction: its date and amount.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    /**
     * Held by reference and owned by the caller, who must notify the adapter after changing the
     * list.
     */
    private final ArrayList<JSONObject> list;

    public TransactionAdapter(ArrayList<JSONObject> list) {
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView amount;

        ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optString gives an empty string for a missing key and the string form of a numeric
        // amount, so both views always receive text.
        holder.date.setText(list.get(position).optString("date"));
        holder.amount.setText(list.get(position).optString("amount"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
