/*
 * Volley error handler for AdminActivity. It shows a fixed error message rather than the error's
 * details, closes the progress dialog it was given and finishes the activity, so any failed call
 * ends the admin screen.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.AdminActivity;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminErrorListener implements Response.ErrorListener {
    final AdminActivity activity;
    final Dialog localDialog;

    AdminErrorListener(AdminActivity activity, Dialog dialog) {
        this.activity = activity;
        this.localDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.activity, "Error on Call Request!");
        this.localDialog.dismiss();
        this.activity.finish();
    }
}
