/*
 * Volley error callback for loading hold entries: it shows a generic failure message and closes
 * the loading dialog, leaving the list with whatever it held before.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class HoldThaaliLoadErrorListener implements Response.ErrorListener{
    final HoldThaaliActivity activity;
    final Dialog loadingDialog;

    HoldThaaliLoadErrorListener(HoldThaaliActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();

    }
}
