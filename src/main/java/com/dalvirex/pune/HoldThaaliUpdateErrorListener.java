/*
 * Volley error callback for updating a hold entry: it shows a generic failure message and closes
 * the loading dialog, while the form dialog stays open with its dates.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class HoldThaaliUpdateErrorListener implements Response.ErrorListener{
    final HoldThaaliActivity activity;
    final Dialog loadingDialog;

    HoldThaaliUpdateErrorListener(HoldThaaliActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();
    }
}
