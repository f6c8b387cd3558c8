/*
 * Handles a failed appointment-action request by showing an error dialog and closing the progress
 * dialog. The VolleyError is not inspected, so every failure shows the same text.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminAppointmentActionErrorListener implements Response.ErrorListener {
    final AdminAppointmentFragment fragment;

    final Dialog localDialog;

    AdminAppointmentActionErrorListener(AdminAppointmentFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(fragment.getContext(), "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
