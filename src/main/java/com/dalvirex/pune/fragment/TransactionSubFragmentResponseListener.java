package com.dalvirex.pune.fragment;

import android.view.View;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one page of transactions: hides the load-more progress bar, and when result is "1" hides
 * the empty-result text, appends the page's rows to the fragment's DATA and refreshes the adapter;
 * otherwise shows the server's message.
 */
class TransactionSubFragmentResponseListener implements Response.Listener<JSONObject> {
    final TransactionSubFragment fragment;

    TransactionSubFragmentResponseListener(TransactionSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Hidden before the result check, so the bar goes away on both success and a
            // server-reported failure.
            fragment.moreAtProgressBar.setVisibility(View.INVISIBLE);
            if (response.getString("result").equals("1")) {
                // Hidden on any success, even if the data array is empty.
                fragment.emptyResultText.setVisibility(View.GONE);
                JSONArray DATA = response.getJSONArray("data");
                for (int i = 0; i < DATA.length(); i++) {
                    // Appended, so each page adds to the rows of earlier pages.
                    fragment.DATA.add(DATA.getJSONObject(i));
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
