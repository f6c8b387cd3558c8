/*
 * Appointment booking screen. onCreateView wires the date, time and submit listeners, binds the
 * stored appointments to a RecyclerView and calls load(), which posts for the roles.
 * AppointmentRolesResponseListener then fills the spinner and the office hours, and the time
 * picker depends on those hours. Submit validates the form and calls book(), whose reply listener
 * stores the appointment and refreshes the list. The static accessors let these listener classes
 * read and replace the fragment's fields.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.adapter.AppointmentAdapter;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Books an appointment with an office holder in the role's office hours, and lists the user's
 * appointments kept on the device.
 */
public class AppointmentFragment extends Fragment {
    /**
     * Office opening times per role, at the same index as roles and the spinner items. Only hour
     * and minute are read from them.
     */
    Date[] start;
    /**
     * Office closing times, indexed the same way as start.
     */
    Date[] end;
    /**
     * Role objects from the server. book() takes the id of the entry at the spinner's selected
     * position.
     */
    JSONArray roles;
    TextView date;
    Spinner role;
    TextView time;
    EditText reason;
    EditText contact;
    /**
     * The no-internet dialog while it is open. The retry listener sets it back to null.
     */
    Dialog dialog;
    DatabaseHelper helper;
    /**
     * Cursor over the stored appointments, shared with the adapter. The booking listener closes it
     * and replaces both references.
     */
    Cursor cursor;
    AppointmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, container, false);
        role = view.findViewById(R.id.role);
        date = view.findViewById(R.id.date);
        time = view.findViewById(R.id.time);
        reason = view.findViewById(R.id.reason);
        contact = view.findViewById(R.id.contact);
        date.setOnClickListener(new AppointmentDateClickListener(this));
        time.setOnClickListener(new AppointmentTimeClickListener(this));
        view.findViewById(R.id.submit).setOnClickListener(new AppointmentSubmitClickListener(this));
        helper = DatabaseHelper.getHelper(getActivity());
        cursor = helper.getAppointment();
        adapter = new AppointmentAdapter(getActivity(), cursor);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Called after the adapter is set, so the stored appointments show even before, or
        // without, a roles reply.
        load();
        return view;
    }

    void load() {
        // Without a connection no request is made. The retry button repeats this check.
        if (!Constants.CheckInternet(getActivity())) {
            dialog = DialogUtil.NoInternet(getActivity());
            dialog.findViewById(R.id.retry).setOnClickListener(new AppointmentDismissListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Loading...");
        // Each call builds a new Volley request queue. The progress dialog goes to both listeners,
        // and each of them dismisses it.
        Volley.newRequestQueue(getActivity()).add(new AppointmentRolesRequest(this, Request.Method.POST, Constants.APPOINTMENT_ROLES, Constants.userBody(getActivity()), new AppointmentRolesResponseListener(this, progress), new AppointmentRolesErrorListener(this, progress)));
    }

    void book() {
        try {
            JSONObject body = Constants.userBody(getActivity());
            // Must run after the roles reply, since roles is filled there. It assumes spinner
            // position i is roles entry i.
            body.put("role_id", roles.getJSONObject(role.getSelectedItemPosition()).getString("id"));
            body.put("date", date.getText().toString());
            body.put("time", time.getText().toString());
            body.put("reason", reason.getText().toString());
            body.put("contact", contact.getText().toString());
            ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Please wait...");
            Volley.newRequestQueue(getActivity()).add(new AppointmentBookRequest(this, Request.Method.POST, Constants.APPOINTMENT_BOOK, body, new AppointmentBookResponseListener(this, progress), new AppointmentBookErrorListener(this, progress)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Date[] getStart(AppointmentFragment fragment) {
        return fragment.start;
    }

    static Date[] setStart(AppointmentFragment fragment, Date[] start) {
        fragment.start = start;
        return start;
    }

    public static Date[] getEnd(AppointmentFragment fragment) {
        return fragment.end;
    }

    static Date[] setEnd(AppointmentFragment fragment, Date[] end) {
        fragment.end = end;
        return end;
    }

    static JSONArray setRoles(AppointmentFragment fragment, JSONArray roles) {
        fragment.roles = roles;
        return roles;
    }

    public static TextView getDateField(AppointmentFragment fragment) {
        return fragment.date;
    }

    public static Spinner getRoleSpinner(AppointmentFragment fragment) {
        return fragment.role;
    }

    public static TextView getTimeField(AppointmentFragment fragment) {
        return fragment.time;
    }

    public static EditText getReasonField(AppointmentFragment fragment) {
        return fragment.reason;
    }

    public static EditText getContactField(AppointmentFragment fragment) {
        return fragment.contact;
    }

    public static void book(AppointmentFragment fragment) {
        fragment.book();
    }

    public static Dialog getDialog(AppointmentFragment fragment) {
        return fragment.dialog;
    }

    public static Dialog setDialog(AppointmentFragment fragment, Dialog dialog) {
        fragment.dialog = dialog;
        return dialog;
    }

    public static void load(AppointmentFragment fragment) {
        fragment.load();
    }

    public static DatabaseHelper getHelper(AppointmentFragment fragment) {
        return fragment.helper;
    }

    public static Cursor setCursor(AppointmentFragment fragment, Cursor cursor) {
        fragment.cursor = cursor;
        return cursor;
    }

    public static AppointmentAdapter getAdapter(AppointmentFragment fragment) {
        return fragment.adapter;
    }
}
