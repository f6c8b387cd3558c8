package com.dalvirex.ujjain.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.pune.AdminActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Placeholder until the ledger helper's LedgerAdapter lands (that one is kept): the fixed
 * constructor and fields, one text per row, and a tap that opens the admin's transactions screen
 * as LedgerViewHolderClickListener does.
 */
public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.ViewHolder> {
    public ArrayList<JSONObject> ledger;
    public String admin;

    public LedgerAdapter(Activity context, ArrayList<JSONObject> ledger, String admin) {
        this.ledger = ledger;
        this.admin = admin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(new TextView(parent.getContext()));
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("data", ledger.get(holder.getAdapterPosition()).toString());
            bundle.putInt("type", 1);
            bundle.putString("user", admin);
            AdminActivity.LoadScreen(11, bundle);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(ledger.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return ledger.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
        }
    }
}
