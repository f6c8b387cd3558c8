/*
 * Handles a failed booking request on an AppointmentFragment: it shows a fixed error dialog and
 * closes the progress dialog that was passed in.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

class AppointmentBookErrorListener
        implements Response.ErrorListener {
    final AppointmentFragment fragment;
    final Dialog localDialog;

    AppointmentBookErrorListener(AppointmentFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        DialogUtil.showWhoopsDialog(this.fragment.getContext(), "Error on Call Request!");
        // The progress dialog is closed on failure too, so it does not stay open once the request
        // has ended.
        this.localDialog.dismiss();
    }
}
