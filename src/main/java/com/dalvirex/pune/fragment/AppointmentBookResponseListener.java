/*
 * Handles the booking reply. On result "1" it saves the appointment locally through the fragment's
 * DatabaseHelper, using the server's id and the form's values. It then rebinds the list to fresh
 * stored data, clears the form and puts a new DashboardFragment into MainActivity.fragment[0]. The
 * server's message is shown afterwards, whatever the result.
 */
package com.dalvirex.pune.fragment;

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

    AppointmentBookResponseListener(AppointmentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // The record is built from the form before the fields are cleared below. Its role
                // holds the spinner's display text, not the role id that was sent to the server.
                JSONObject appointment = new JSONObject();
                appointment.put("id", response.getInt("id"));
                appointment.put("role", (String) AppointmentFragment.getRoleSpinner(this.fragment).getSelectedItem());
                appointment.put("date", AppointmentFragment.getDateField(this.fragment).getText().toString());
                appointment.put("reason", AppointmentFragment.getReasonField(this.fragment).getText().toString());
                appointment.put("time", AppointmentFragment.getTimeField(this.fragment).getText().toString());
                AppointmentFragment.getHelper(this.fragment).insertAppointment(appointment);
                // The old cursor is closed and one new cursor from storage serves the fragment and
                // the adapter, so it shows the appointment just inserted.
                AppointmentFragment.getAdapter(this.fragment).cursor.close();
                AppointmentFragment.getAdapter(this.fragment).cursor = AppointmentFragment.setCursor(this.fragment, AppointmentFragment.getHelper(this.fragment).getAppointment());
                // Tells the list that its data changed, so it redraws from the new cursor.
                AppointmentFragment.getAdapter(this.fragment).notifyDataSetChanged();
                AppointmentFragment.getDateField(this.fragment).setText("");
                AppointmentFragment.getTimeField(this.fragment).setText("");
                AppointmentFragment.getReasonField(this.fragment).setText("");
                // A new DashboardFragment reads stored appointments in its onCreateView, so one
                // created now lists the appointment just inserted.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
            }
            // Reached after both branches. On success the server's message follows the form reset;
            // otherwise it is the only feedback.
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
