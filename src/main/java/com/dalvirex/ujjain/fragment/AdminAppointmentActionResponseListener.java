/*
 * Handles the server reply to an appointment action by first closing the progress dialog. When
 * result is "1", it clears the select-all box and the fragment's id set, writes the action type
 * into the status of every selected row, empties the selection and refreshes the adapter. The
 * server's message is shown on both the success and the failure path.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminAppointmentFragment;
import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AdminAppointmentActionResponseListener implements Response.Listener<JSONObject> {
    final AdminAppointmentFragment fragment;

    final Dialog localDialog;

    final int type;

    AdminAppointmentActionResponseListener(AdminAppointmentFragment fragment, Dialog dialog, int type) {
        this.fragment = fragment;
        this.localDialog = dialog;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            // A missing result or message key throws JSONException, which the catch below only
            // prints; the dialog has already been dismissed by then.
            if (response.getString("result").equals("1")) {

                AdminAppointmentFragment.getSelectAll(this.fragment).setChecked(false);

                this.fragment.ids = new JSONObject();

                // replace each selected appointment with a copy carrying the new status
                for (int position : this.fragment.pos) {
                    JSONObject json = AdminAppointmentFragment.getAppointments(this.fragment).get(position);
                    // The same object goes back at its own index, so the list keeps its length and
                    // order and later indexes in pos still match their rows.
                    AdminAppointmentFragment.getAppointments(this.fragment).remove(json);
                    json.put("status", this.type);
                    AdminAppointmentFragment.getAppointments(this.fragment).add(position, json);
                }
                this.fragment.pos.clear();
                AdminAppointmentFragment.getAdapter(this.fragment).notifyDataSetChanged();
            }
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
