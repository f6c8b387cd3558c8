/*
 * Volley error callback for the attendance list call: it shows a generic failure message and
 * closes the loading dialog, leaving the activity open with whatever its list already holds.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AllAttendErrorListener implements Response.ErrorListener{
    final AllAttendActivity activity;
    final Dialog loadingDialog;

    AllAttendErrorListener(AllAttendActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();
    }
}
