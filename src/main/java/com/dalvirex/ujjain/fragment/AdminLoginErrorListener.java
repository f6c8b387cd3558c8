/*
 * Handles a failed admin login request by showing a fixed error dialog in the fragment's context
 * and dismissing the progress dialog. The VolleyError is not read.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminLoginFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminLoginErrorListener implements Response.ErrorListener {
    final AdminLoginFragment fragment;

    final Dialog localDialog;

    AdminLoginErrorListener(AdminLoginFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
