package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Error listener for the load request. It closes the screen because the form cannot be filled.
 */
class NiyyatActivity$2 implements Response.ErrorListener {
    final NiyyatActivity this$0;
    final Dialog val$localDialog;

    NiyyatActivity$2(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.this$0 = paramNiyyatActivity;
        this.val$localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError)
    {
        // The dialog is shown with the activity as its context, and then the activity finishes.
        DialogUtil.showWhoopsDialog(this.this$0, "Error on Call Request!");
        this.val$localDialog.dismiss();
        this.this$0.finish();
    }
}
