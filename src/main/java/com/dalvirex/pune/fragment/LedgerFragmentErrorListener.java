/*
 * Volley error callback for a ledger request: shows a fixed error dialog on the fragment's
 * activity and dismisses the loading dialog given at construction.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class LedgerFragmentErrorListener implements Response.ErrorListener {
    final LedgerFragment fragment;
    final Dialog localDialog;

    LedgerFragmentErrorListener(LedgerFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The message is fixed text, so the details in the VolleyError are never shown.
        DialogUtil.showWhoopsDialog(fragment.getActivity(), "Error on Call Request!");
        localDialog.dismiss();
    }
}
