/*
 * Volley error callback for the appointment delete call. On any error it shows a generic whoops
 * message in the adapter's context and then dismisses the progress dialog it was given.
 */
package com.dalvirex.pune.adapter;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AppointmentDeleteErrorListener implements Response.ErrorListener {
    final AppointmentAdapter adapter;
    final Dialog localDialog;

    AppointmentDeleteErrorListener(AppointmentAdapter paramAppointmentAdapter, Dialog paramDialog)
    {
        this.adapter = paramAppointmentAdapter;
        this.localDialog = paramDialog;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        DialogUtil.showWhoopsDialog(AppointmentAdapter.getContext(this.adapter), "Error on Call Request!");
        // This dismisses the progress dialog on the failure path; the response listener closes it
        // on success.
        this.localDialog.dismiss();
    }
}
