/*
 * Opens the detail screen for a tapped ledger row, passing that row's entry as a string in a
 * Bundle. When the adapter holds an admin value, the admin screen receives it with type 1;
 * otherwise the main screen receives type 0.
 */
package com.dalvirex.ujjain.adapter;

import android.os.Bundle;
import android.view.View;

import com.dalvirex.pune.AdminActivity;
import com.dalvirex.pune.MainActivity;


class LedgerViewHolderClickListener implements View.OnClickListener {
    final LedgerAdapter.ViewHolder viewHolder;

    final LedgerAdapter adapter;

    LedgerViewHolderClickListener(LedgerAdapter.ViewHolder viewHolder, LedgerAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view){
        Bundle bundle = new Bundle();
        // The position is read when the click happens, not when the listener is built, so a
        // recycled holder opens the row it currently shows.
        bundle.putString("data", this.adapter.ledger.get(this.viewHolder.getAdapterPosition()).toString());
        // an admin user opens the entry on the admin screen, others on the main screen
        if (this.adapter.admin != null) {
            bundle.putInt("type", 1);
            bundle.putString("user", this.adapter.admin);
            AdminActivity.LoadScreen(11, bundle);
        } else {
            bundle.putInt("type", 0);
            MainActivity.LoadScreen(7, bundle);
        }
    }
}
