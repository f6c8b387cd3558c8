/*
 * Handles a failed niyyat save by showing an error dialog and closing the progress dialog. The
 * activity stays open, so the form can be submitted again.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class NiyyatSaveErrorListener implements Response.ErrorListener {
    final NiyyatActivity activity;
    final Dialog localDialog;

    NiyyatSaveErrorListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.activity = paramNiyyatActivity;
        this.localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
