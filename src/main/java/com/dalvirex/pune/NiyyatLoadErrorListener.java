/*
 * Handles a failed niyyat load by showing an error dialog, closing the progress dialog, and
 * finishing the whole activity.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class NiyyatLoadErrorListener implements Response.ErrorListener {
    final NiyyatActivity activity;
    final Dialog localDialog;

    NiyyatLoadErrorListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.activity = paramNiyyatActivity;
        this.localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError)
    {
        // The activity itself is the dialog's context, so this is shown before finish() runs
        // below.
        DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
        this.localDialog.dismiss();
        this.activity.finish();
    }
}
