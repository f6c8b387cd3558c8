/*
 * Volley error callback for the admin call: on any network or server failure it shows a generic
 * message, closes the loading dialog and ends the admin activity.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminErrorListener implements Response.ErrorListener{
    final AdminActivity activity;
    final Dialog loadingDialog;

    AdminErrorListener(AdminActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error){
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();
        // The screen is closed on failure, so the user cannot retry the call from here.
        activity.finish();
    }

}
