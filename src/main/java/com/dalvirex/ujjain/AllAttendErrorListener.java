/*
 * Handles a failed network call started from AllAttendActivity: a fixed error dialog is shown,
 * then the waiting dialog is dismissed. The VolleyError is not read, so timeouts, lost connections
 * and server errors all show the same text.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.AllAttendActivity;
import com.dalvirex.pune.utils.DialogUtil;

class AllAttendErrorListener implements Response.ErrorListener {
    final AllAttendActivity activity;
    final Dialog localDialog;

    AllAttendErrorListener(AllAttendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
