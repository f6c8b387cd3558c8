/*
 * Binds a list of ledger JSON objects to a RecyclerView, with one inflated row per entry. Each
 * holder gets its click listener once, when it is created. That listener is handed the holder and
 * this adapter, so it can reach the list and admin at tap time.
 */
package com.dalvirex.ujjain.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.pune.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Ledger rows (title, amount, balance); a tap opens the row's transactions, on the admin screen
 * for the member `admin` when it is set.
 */
public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.ViewHolder> {
    private final Activity context;
    /**
     * Public, and indexed live by onBindViewHolder and getItemCount, so changing or replacing it
     * needs a notify call on this adapter to keep the rows in step.
     */
    public ArrayList<JSONObject> ledger;
    public String admin;

    public LedgerAdapter(Activity context, ArrayList<JSONObject> ledger, String admin) {
        this.context = context;
        this.ledger = ledger;
        this.admin = admin;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView amount;
        public final TextView balance;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            amount = view.findViewById(R.id.amount);
            balance = view.findViewById(R.id.balance);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(context.getLayoutInflater().inflate(R.layout.row_ledger, parent, false));
        // Set once per holder, not on each bind, so a recycled holder keeps one listener; it
        // receives no position, only the holder and this adapter.
        holder.itemView.setOnClickListener(new LedgerViewHolderClickListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optString gives blank text for a missing key, so a row lacking a field shows nothing
        // there instead of failing; amount and balance then show only their labels.
        holder.title.setText(ledger.get(position).optString("title"));
        holder.amount.setText("Amount " + ledger.get(position).optString("amount"));
        holder.balance.setText("Balance " + ledger.get(position).optString("balance"));
    }

    @Override
    public int getItemCount() {
        return ledger.size();
    }
}
