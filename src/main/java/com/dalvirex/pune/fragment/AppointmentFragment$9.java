package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AppointmentFragment$9
        implements Response.Listener<JSONObject> {
    final AppointmentFragment fragment;
    final Dialog localDialog;

    AppointmentFragment$9(AppointmentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    /**
     * The progress dialog closes before parsing, so it closes even when parsing fails.
     */
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // Only the id comes from the server. The other values are copied from the form, so
                // they must be read before the fields are cleared below.
                JSONObject appointment = new JSONObject();
                appointment.put("id", response.getInt("id"));
                appointment.put("role", (String) AppointmentFragment._access$400(this.fragment).getSelectedItem());
                appointment.put("date", AppointmentFragment._access$300(this.fragment).getText().toString());
                appointment.put("reason", AppointmentFragment._access$600(this.fragment).getText().toString());
                appointment.put("time", AppointmentFragment._access$500(this.fragment).getText().toString());
                AppointmentFragment._access$1300(this.fragment).insertAppointment(appointment);
                // The old cursor is closed and one new cursor from storage serves the fragment and
                // the adapter, so it shows the appointment just inserted.
                AppointmentFragment._access$1500(this.fragment).cursor.close();
                AppointmentFragment._access$1500(this.fragment).cursor = AppointmentFragment._access$1402(this.fragment, AppointmentFragment._access$1300(this.fragment).getAppointment());
                AppointmentFragment._access$1500(this.fragment).notifyDataSetChanged();
                // Date, time and reason are cleared, but the contact number is kept for the next
                // booking.
                AppointmentFragment._access$300(this.fragment).setText("");
                AppointmentFragment._access$500(this.fragment).setText("");
                AppointmentFragment._access$600(this.fragment).setText("");
                // Replaces the stored dashboard so that it is built again, including this
                // appointment.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
            }
            // Shown on both success and failure. A missing key lands in the catch and shows
            // nothing.
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
