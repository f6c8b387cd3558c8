/*
 * Reports a failed appointment call request with a fixed error dialog and then dismisses the
 * progress dialog that was passed in. The error details are ignored.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminAppointmentCallErrorListener implements Response.ErrorListener {
    final AdminAppointmentFragment fragment;

    final Dialog localDialog;

    AdminAppointmentCallErrorListener(AdminAppointmentFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(fragment.getContext(), "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
