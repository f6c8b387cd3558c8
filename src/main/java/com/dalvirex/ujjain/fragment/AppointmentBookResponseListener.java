/*
 * Handles the server's reply to a booking and closes the progress dialog first. When "result" is
 * "1" it copies the appointment from the form into the fragment's local database. It then moves
 * the adapter to a fresh cursor, clears the form and puts a new DashboardFragment in
 * MainActivity's slot 0. The server's "message" is shown afterwards whether the booking succeeded
 * or not. Any exception, such as a missing key, is caught and printed, and then no message dialog
 * appears.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import com.dalvirex.pune.fragment.DashboardFragment;
import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AppointmentBookResponseListener
        implements Response.Listener<JSONObject> {
    final AppointmentFragment fragment;
    final Dialog localDialog;

    AppointmentBookResponseListener(AppointmentFragment fragment, Dialog localDialog) {
        this.fragment = fragment;
        this.localDialog = localDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed before parsing, so the dialog closes even when the reply turns out to be
        // malformed.
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // store the booked appointment locally, refresh the list and clear the form
                JSONObject localJSONObject = new JSONObject();
                // Only the id comes from the reply; the other fields are read back from the form,
                // so the form must not be cleared until this object is built.
                localJSONObject.put("id", response.getInt("id"));
                localJSONObject.put("role", (String) AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItem());
                localJSONObject.put("date", AppointmentFragment.getDateField(this.fragment).getText().toString());
                localJSONObject.put("reason", AppointmentFragment.getReasonField(this.fragment).getText().toString());
                localJSONObject.put("time", AppointmentFragment.getTimeField(this.fragment).getText().toString());
                AppointmentFragment.getHelper(this.fragment).insertAppointment(localJSONObject);
                // The old cursor is closed and one new cursor serves the stored field and the
                // adapter, so the list shows the new appointment.
                AppointmentFragment.getAdapter(this.fragment).cursor.close();
                AppointmentFragment.getAdapter(this.fragment).cursor = AppointmentFragment.setCursor(this.fragment, AppointmentFragment.getHelper(this.fragment).getAppointment());
                AppointmentFragment.getAdapter(this.fragment).notifyDataSetChanged();
                AppointmentFragment.getDateField(this.fragment).setText("");
                AppointmentFragment.getTimeField(this.fragment).setText("");
                AppointmentFragment.getReasonField(this.fragment).setText("");
                // Slot 0 of MainActivity's fragment array gets a new DashboardFragment built from
                // an empty Bundle, replacing the instance held there before.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
            }
            // Outside the if, so the server's message is shown after a failed booking as well as a
            // successful one.
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
