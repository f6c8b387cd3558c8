/*
 * Success callback for the appointment list load. It dismisses the progress dialog before anything
 * else, so the dialog closes even when parsing fails. On any non-"1" result it leaves the list
 * untouched.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminAppointmentCallResponseListener
        implements Response.Listener<JSONObject> {
    final AdminAppointmentFragment fragment;
    final Dialog localDialog;

    AdminAppointmentCallResponseListener(AdminAppointmentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    /**
     * Fills the list with the appointments the server sends; any other result shows its message.
     */
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                // A missing "data" makes getJSONArray throw before the clear, so the old rows
                // stay. An empty array leaves the list empty.
                JSONArray data = response.getJSONArray("data");
                // Cleared and refilled in place, so the same ArrayList object that was passed to
                // the adapter's constructor holds the new rows.
                AdminAppointmentFragment.getAppointments(this.fragment).clear();
                for (int i = 0; i < data.length(); i++) {
                    AdminAppointmentFragment.getAppointments(this.fragment).add(data.getJSONObject(i));
                }
                AdminAppointmentFragment.getAdapter(this.fragment).notifyDataSetChanged();
            } else {
                DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
