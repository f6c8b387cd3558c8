/*
 * Handles a ledger response: hides the loading dialog, then, when result is "1", appends each row
 * of the data array to the fragment's transactionsDetail list and refreshes the adapter; any other
 * result shows the server's message.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class LedgerFragmentResponseListener implements Response.Listener<JSONObject> {
    final LedgerFragment fragment;
    final Dialog localDialog;

    LedgerFragmentResponseListener(LedgerFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed before parsing, so the dialog closes even when a lookup below throws.
        localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray DATA = response.getJSONArray("data");
                for (int i = 0; i < DATA.length(); i++) {
                    // Rows are appended, not replaced, so earlier rows stay in the list.
                    fragment.transactionsDetail.add(DATA.getJSONObject(i));
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(fragment.getActivity(), response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
