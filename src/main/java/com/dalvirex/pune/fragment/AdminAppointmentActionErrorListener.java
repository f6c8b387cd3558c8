/*
 * Error callback for the confirm or reject request. It shows a generic whoops message in the
 * fragment's context and dismisses the progress dialog, leaving the selection and list untouched.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AdminAppointmentActionErrorListener
        implements Response.ErrorListener {
    final AdminAppointmentFragment fragment;
    final Dialog localDialog;

    AdminAppointmentActionErrorListener(AdminAppointmentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    public void onErrorResponse(VolleyError error) {
        DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Error on Call Request!");
        this.localDialog.dismiss();
    }
}
