/*
 * Receives the roles list and turns it into three parallel arrays: names for the spinner, plus
 * parsed opening and closing times. The time picker and its check read those times by the
 * spinner's position. A result other than "1" shows the server's message instead.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class AppointmentRolesResponseListener
        implements Response.Listener<JSONObject> {
    final AppointmentFragment fragment;
    final Dialog localDialog;

    AppointmentRolesResponseListener(AppointmentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.localDialog = dialog;
    }

    /**
     * Fills the role spinner, and the office start and end times at the same positions.
     */
    public void onResponse(JSONObject response) {
        // Closed first, so it disappears on every path, including a parse failure.
        this.localDialog.dismiss();
        try {
            if (response.getString("result").equals("1")) {
                JSONArray roles = response.getJSONArray("data");
                String[] names = new String[roles.length()];
                Date[] start = new Date[roles.length()];
                Date[] end = new Date[roles.length()];
                // Office hours come as 24-hour times, for example "17:00:00".
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                for (int i = 0; i < roles.length(); i++) {
                    names[i] = roles.getJSONObject(i).getString("role");
                    // A time that does not match the pattern throws. Because nothing is stored
                    // until the loop finishes, the catch leaves the fragment's arrays and spinner
                    // as they were.
                    start[i] = format.parse(roles.getJSONObject(i).getString("start_time"));
                    end[i] = format.parse(roles.getJSONObject(i).getString("end_time"));
                }
                AppointmentFragment.setRoles(this.fragment, roles);
                AppointmentFragment.setStart(this.fragment, start);
                AppointmentFragment.setEnd(this.fragment, end);
                // The adapter is set last, so spinner positions line up with roles, start and end
                // from the first item shown.
                AppointmentFragment.getRoleSpinner(this.fragment).setAdapter(new ArrayAdapter<>(this.fragment.getContext(), android.R.layout.simple_spinner_item, names));
                return;
            }
            DialogUtil.showWhoopsDialog(this.fragment.getContext(), response.getString("message"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
