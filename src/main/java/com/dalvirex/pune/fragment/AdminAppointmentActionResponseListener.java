/*
 * Success callback for the confirm or reject action. When the result is "1" it unchecks
 * select-all, empties the id map, writes the action type into the "status" of each selected row,
 * clears the positions and refreshes the adapter. The server's message is then shown for any
 * result.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import java.util.Iterator;

import org.json.JSONObject;

class AdminAppointmentActionResponseListener
        implements Response.Listener<JSONObject> {
    final AdminAppointmentFragment fragment;
    final Dialog localDialog;
    /**
     * The action code sent with the request, 1 for confirm or 2 for reject. It becomes each
     * selected row's new status.
     */
    final int type;

    AdminAppointmentActionResponseListener(AdminAppointmentFragment fragment, Dialog dialog, int type) {
        this.fragment = fragment;
        this.localDialog = dialog;
        this.type = type;
    }

    public void onResponse(JSONObject response) {
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                AdminAppointmentFragment.getSelectAll(this.fragment).setChecked(false);
                this.fragment.ids = new JSONObject();
                // Replace each selected appointment with a copy carrying the new status
                for (Iterator<Integer> iterator = this.fragment.pos.iterator(); iterator.hasNext(); ) {
                    // Each row is removed and put back at the same index, so the list's order and
                    // size are unchanged. For example, with pos [0, 2], rows 0 and 2 get the new
                    // status and row 1 is left alone.
                    int i = iterator.next();
                    JSONObject appointment = AdminAppointmentFragment.getAppointments(this.fragment).get(i);
                    AdminAppointmentFragment.getAppointments(this.fragment).remove(appointment);
                    appointment.put("status", this.type);
                    AdminAppointmentFragment.getAppointments(this.fragment).add(i, appointment);
                }
                // Cleared only after the loop, because the loop reads these positions.
                this.fragment.pos.clear();
                AdminAppointmentFragment.getAdapter(this.fragment).notifyDataSetChanged();
            }
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
