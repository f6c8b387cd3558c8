/*
 * Handles a failed feedback request by showing a fixed error dialog and then closing the waiting
 * dialog. The VolleyError is ignored, so every kind of network or server failure shows the same
 * message.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.FeedbackActivity;
import com.dalvirex.pune.utils.DialogUtil;

class FeedbackErrorListener implements Response.ErrorListener {
    final FeedbackActivity activity;
    final Dialog localDialog;

    FeedbackErrorListener(FeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
