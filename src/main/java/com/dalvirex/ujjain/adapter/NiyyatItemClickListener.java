/*
 * Starts the niyyat edit activity for one miqaat group by copying its id, name, description,
 * thaal, zabihat and contribution from the adapter's JSON list into Intent extras. The group index
 * is fixed when the listener is created, and the list is only read at click time.
 */
package com.dalvirex.ujjain.adapter;

import android.content.Intent;
import android.view.View;

import com.dalvirex.pune.NiyyatActivity;

import org.json.JSONException;

class NiyyatItemClickListener implements View.OnClickListener {
    final NiyyatAdapter adapter;

    final int groupPosition;

    NiyyatItemClickListener(NiyyatAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        Intent editNiyyat = new Intent(this.adapter.mainContext, NiyyatActivity.class);
        // A missing or wrongly typed key throws before startActivity runs, so the activity does
        // not open and only a stack trace is printed.
        try {
            editNiyyat.putExtra("id", this.adapter.mMiqaat.get(this.groupPosition).getInt("miqaat_id"));
            editNiyyat.putExtra("name", this.adapter.mMiqaat.get(this.groupPosition).getString("miqaat_name"));
            editNiyyat.putExtra("desc", this.adapter.mMiqaat.get(this.groupPosition).getString("description"));
            editNiyyat.putExtra("thaal", this.adapter.mMiqaat.get(this.groupPosition).getInt("thaal"));
            editNiyyat.putExtra("zabihat", this.adapter.mMiqaat.get(this.groupPosition).getInt("zabihat"));
            editNiyyat.putExtra("contribution", this.adapter.mMiqaat.get(this.groupPosition).getInt("contribution"));
            this.adapter.mainContext.startActivity(editNiyyat);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }
}
