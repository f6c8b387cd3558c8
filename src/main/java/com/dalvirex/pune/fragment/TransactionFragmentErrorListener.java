package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Volley error callback for a transaction request: shows a fixed error dialog on the fragment's
 * activity and dismisses the loading dialog passed in.
 */
class TransactionFragmentErrorListener implements Response.ErrorListener {
    final TransactionFragment fragment;
    final Dialog dialog;

    TransactionFragmentErrorListener(TransactionFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is ignored, so every failure shows the same text.
        DialogUtil.showWhoopsDialog(fragment.getActivity(), "Error on Call Request!");
        dialog.dismiss();
    }
}
