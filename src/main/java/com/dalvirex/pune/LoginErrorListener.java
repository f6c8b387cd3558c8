/*
 * Volley error callback for login. It shows one fixed message rather than the error's details,
 * then dismisses the progress dialog the activity passed in.
 */
package com.dalvirex.pune;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Login error callback; the form stays so the user can try again.
 */
class LoginErrorListener implements Response.ErrorListener{
    final LoginActivity activity;
    final Dialog loadingDialog;

    LoginErrorListener(LoginActivity hostActivity, Dialog progressDialog){
        activity =hostActivity;
        loadingDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(activity,"Error on Call Request!");
        loadingDialog.dismiss();
    }
}
