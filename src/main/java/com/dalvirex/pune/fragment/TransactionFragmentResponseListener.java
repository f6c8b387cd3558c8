package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

/**
 * Handles a transaction response: closes the loading dialog, and when result is "1" may start a
 * BackgroundSync over the data array, then passes the whole response to updateTransactionList; any
 * other result shows the server's message.
 */
class TransactionFragmentResponseListener implements Response.Listener<JSONObject> {
    final TransactionFragment fragment;
    final Dialog dialog;

    TransactionFragmentResponseListener(TransactionFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        dialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // BackgroundSync starts only while pagging_started is false.
                if (!fragment.pagging_started)
                    new BackgroundSync(fragment).execute(response.getJSONArray("data"));
                // Called on every successful response, whether or not the background task was
                // started.
                fragment.updateTransactionList(response);
            } else {
                DialogUtil.showWhoopsDialog(fragment.getActivity(), response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
