/*
 * Volley error callback for the feedback call: it shows a generic failure message and closes the
 * loading dialog, keeping the form open so the text stays in place.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class FeedbackErrorListener implements Response.ErrorListener{
    final FeedbackActivity activity;
    final Dialog loadingDialog;

    FeedbackErrorListener(FeedbackActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();
    }
}
