/*
 * Handles a failed roles request on an AppointmentFragment the same way the booking error path
 * does. It shows a fixed error dialog and then dismisses the progress dialog it was given.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AppointmentRolesErrorListener
        implements Response.ErrorListener {
    final AppointmentFragment fragment;
    final Dialog localDialog;

    AppointmentRolesErrorListener(AppointmentFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Error on Call Request!");
        // The error dialog is shown first and the progress dialog is dismissed after it, on every
        // failure.
        this.localDialog.dismiss();
    }
}
