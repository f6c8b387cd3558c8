package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Error listener for the save request. The screen stays open so the user can retry.
 */
class NiyyatActivity$6 implements Response.ErrorListener {
    final NiyyatActivity this$0;
    final Dialog val$localDialog;

    NiyyatActivity$6(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.this$0 = paramNiyyatActivity;
        this.val$localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        DialogUtil.showWhoopsDialog(this.this$0, "Error on Call Request!");
        this.val$localDialog.dismiss();
    }
}
