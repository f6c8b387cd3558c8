package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.ujjain.adapter.NiyyatAdapter;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles a niyyat response: closes the loading dialog, and when result is "1" replaces the
 * fragment's DATA with the rows of the data array, then builds a new NiyyatAdapter and sets it on
 * the list view; any other result shows the server's message.
 */
class NiyyatFragmentResponseListener implements Response.Listener<JSONObject> {
    final NiyyatFragment fragment;
    final Dialog localDialog;

    NiyyatFragmentResponseListener(NiyyatFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray DATA = response.getJSONArray("data");
                int i = 0;
                // Cleared before filling, so a response replaces the list: a response with 3 rows
                // followed by one with 2 leaves 2 rows, not 5.
                fragment.DATA.clear();
                while (i < DATA.length()) {
                    fragment.DATA.add(DATA.getJSONObject(i));
                    i++;
                }
                // A new adapter is created and set on each successful response instead of
                // notifying the old one.
                fragment.adapter = new NiyyatAdapter(fragment.DATA, fragment.getContext());
                fragment.listView.setAdapter(fragment.adapter);
                // Returning here skips the error dialog below, which runs only when result is not
                // "1".
                return;
            }
            DialogUtil.showWhoopsDialog(fragment.getContext(), response.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
