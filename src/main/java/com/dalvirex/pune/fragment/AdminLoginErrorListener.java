/*
 * Error callback for the admin login request. Any Volley error shows a generic whoops message in
 * the fragment's context and then dismisses the progress dialog it was given.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminLoginErrorListener
        implements Response.ErrorListener {
    final AdminLoginFragment fragment;
    final Dialog localDialog;

    AdminLoginErrorListener(AdminLoginFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
