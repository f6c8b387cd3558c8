package com.dalvirex.pune.adapter;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Error listener for the delete request. It reports the failure and leaves local data as it is.
 */
class AppointmentAdapter$5 implements Response.ErrorListener {
    final AppointmentAdapter this$0;
    final Dialog val$localDialog;

    AppointmentAdapter$5(AppointmentAdapter paramAppointmentAdapter, Dialog paramDialog)
    {
        this.this$0 = paramAppointmentAdapter;
        this.val$localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        DialogUtil.showWhoopsDialog(AppointmentAdapter.getContext(this.this$0), "Error on Call Request!");
        this.val$localDialog.dismiss();
    }
}
