/*
 * Admin screen that loads appointments from the server into a list, builds a selection and sends
 * it back as a single confirm or reject request. The selection state in ids and pos, and the
 * appointments list, are shared with the listener classes through public fields and static
 * getters. The action response listener resets them after a successful action. load runs each time
 * the view is created. The confirm and reject buttons each open a dialog, and only the dialog's
 * positive button calls action.
 */
package com.dalvirex.pune.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.adapter.AdminAppointmentAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The appointments booked with the admin's office: select rows, edit their time and date, then
 * confirm or reject the selection.
 */
public class AdminAppointmentFragment extends Fragment {
    // the selection: ids maps appointment id to "time+date", pos holds the rows' positions
    public JSONObject ids = new JSONObject();
    /**
     * Row positions kept alongside ids. The action response listener walks them to rewrite each
     * row's status and then clears them.
     */
    public ArrayList<Integer> pos = new ArrayList<>();
    /**
     * One JSON object per appointment. selectAll reads the "id", "time" and "date" keys. The list
     * object is only cleared and refilled, never reassigned.
     */
    private ArrayList<JSONObject> appointments = new ArrayList<>();
    private AdminAppointmentAdapter adapter;
    private CheckBox selectAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_appointment, container, false);
        selectAll = view.findViewById(R.id.select_all);
        // The box's checked state is read after the tap, so one tap selects every row and the next
        // clears the selection.
        selectAll.setOnClickListener(v -> selectAll(selectAll.isChecked()));
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdminAppointmentAdapter(this, appointments);
        list.setAdapter(adapter);
        view.findViewById(R.id.confirm).setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage("Confirm the selected appointments?")
                .setPositiveButton("Yes", new AdminAppointmentConfirmListener(this))
                .setNegativeButton("No", new AdminAppointmentCancelListener(this))
                .show());
        // A new EditText is created on each tap. The reject listener reads its text when the
        // button is pressed, so an empty field sends an empty reason.
        view.findViewById(R.id.reject).setOnClickListener(v -> {
            EditText reason = new EditText(getActivity());
            reason.setHint("Reason");
            new AlertDialog.Builder(getActivity())
                    .setMessage("Reject the selected appointments?")
                    .setView(reason)
                    .setPositiveButton("Reject", new AdminAppointmentReasonListener(this, reason))
                    .setNegativeButton("Cancel", new AdminAppointmentDismissListener(this))
                    .show();
        });
        load();
        return view;
    }

    /**
     * Static accessors let the listener classes reach the private adapter, list and checkbox.
     */
    public static AdminAppointmentAdapter getAdapter(AdminAppointmentFragment fragment) {
        return fragment.adapter;
    }

    public static ArrayList<JSONObject> getAppointments(AdminAppointmentFragment fragment) {
        return fragment.appointments;
    }

    public static CheckBox getSelectAll(AdminAppointmentFragment fragment) {
        return fragment.selectAll;
    }

    private void load() {
        // The same progress dialog goes to both listeners, and whichever one runs dismisses it.
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Please wait...");
        JSONObject body = Constants.userBody(getActivity());
        Volley.newRequestQueue(getActivity()).add(new AdminAppointmentCallRequest(this, Request.Method.POST, Constants.ADMIN_APPOINTMENTS, body, new AdminAppointmentCallResponseListener(this, progress), new AdminAppointmentCallErrorListener(this, progress)));
    }

    private void selectAll(boolean checked) {
        // The selection is rebuilt from scratch each time: both ids and pos are emptied and then
        // refilled only when the box is checked.
        ids = new JSONObject();
        pos.clear();
        if (checked) {
            try {
                for (int i = 0; i < appointments.size(); i++) {
                    // For id 7 the key is "7" and the value is the row's time, a plus sign, then
                    // its date.
                    ids.put(String.valueOf(appointments.get(i).getInt("id")), appointments.get(i).getString("time") + "+" + appointments.get(i).getString("date"));
                    pos.add(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs in both branches, so every row rebinds after the selection changes.
        adapter.notifyDataSetChanged();
    }

    /** Sends the selection with type 1 (confirm) or 2 (reject, with the reason). */
    public void action(int type, String reason) {
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Please wait...");
        JSONObject body = Constants.userBody(getActivity());
        try {
            // ids is sent exactly as it stands; with nothing selected, an empty object still goes
            // to the server.
            body.put("ids", ids);
            body.put("type", type);
            body.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // type is also given to the response listener, which writes it as the new status of each
        // selected row.
        Volley.newRequestQueue(getActivity()).add(new AdminAppointmentActionRequest(this, Request.Method.POST, Constants.ADMIN_APPOINTMENT_ACTION, body, new AdminAppointmentActionResponseListener(this, progress, type), new AdminAppointmentActionErrorListener(this, progress)));
    }

    /** A time picker that writes the chosen time into the field as "hh:mm a". */
    public void setTime(EditText field) {
        Calendar now = Calendar.getInstance();
        // Starts from the current time. On a pick, hour and minute are set on the same Calendar
        // and formatted in 12-hour style, so 14:05 becomes "02:05 PM" in an English locale.
        new TimePickerDialog(getActivity(), (picker, hour, minute) -> {
            now.set(Calendar.HOUR_OF_DAY, hour);
            now.set(Calendar.MINUTE, minute);
            field.setText(new SimpleDateFormat("hh:mm a").format(now.getTime()));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /** A date picker that writes the chosen date into the field as "yyyy-MM-dd". */
    public void setDate(EditText field) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            // The picker's month is zero-based, as Calendar expects, so it is set directly.
            // SimpleDateFormat then prints it as a 1-based month.
            now.set(year, month, day);
            field.setText(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
