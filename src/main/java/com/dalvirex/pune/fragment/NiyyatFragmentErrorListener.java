package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Volley error callback for a niyyat request: shows a fixed error dialog using the fragment's
 * context, then dismisses the loading dialog passed in.
 */
class NiyyatFragmentErrorListener implements Response.ErrorListener {
    final NiyyatFragment fragment;
    final Dialog localDialog;

    NiyyatFragmentErrorListener(NiyyatFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses getContext rather than getActivity; the VolleyError details are not shown.
        DialogUtil.showWhoopsDialog(fragment.getContext(), "Error on Call Request!");
        localDialog.dismiss();
    }
}
