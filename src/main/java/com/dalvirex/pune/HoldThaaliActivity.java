/*
 * Manages thaali holds. load fetches the list when online; otherwise it shows a no-internet dialog
 * whose retry goes to HoldThaaliCancelListener. Tapping a row or the add button opens showForm,
 * which sets the shared startDate and endDate fields. Its confirm listener then calls create or
 * update, and both post form's body. Static accessors let the separate listener classes reach the
 * list, adapter, dialog and date fields. showForm must run before form, because form reads the
 * fields that showForm assigns.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's thaali holds: the list, and one form (start and end date) to add a hold or change
 * the tapped one.
 */
public class HoldThaaliActivity extends Activity {
    /**
     * Backs the adapter; each row is a JSON object read for start_date and end_date.
     */
    private ArrayList<JSONObject> list = new ArrayList<>();
    private ArrayAdapter<JSONObject> adapter;
    private Dialog dlg;
    private TextView startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hold_thaali);
        // Reuses the stock one-line layout but writes the row text itself, so a row with
        // start_date A and end_date B reads "A to B". optString keeps a missing key from throwing.
        adapter = new ArrayAdapter<JSONObject>(this, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).optString("start_date") + " to " + getItem(position).optString("end_date"));
                return view;
            }
        };
        ListView listView = findViewById(R.id.hold_list);
        listView.setAdapter(adapter);
        // The tapped row's own object goes to the form, which makes the form an edit of that hold.
        listView.setOnItemClickListener((parent, view, position, id) -> showForm(list.get(position)));
        // A null object marks the form as a new hold.
        findViewById(R.id.hold_add).setOnClickListener(v -> showForm(null));
        load();
    }

    private void load() {
        // Offline, no request is made. The dialog is kept in dlg so listeners can close it through
        // getDialog.
        if (!Constants.CheckInternet(this)) {
            dlg = DialogUtil.NoInternet(this);
            dlg.findViewById(R.id.retry).setOnClickListener(new HoldThaaliCancelListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(this, "", "Loading...");
        Volley.newRequestQueue(this).add(new HoldThaaliLoadRequest(this, Request.Method.POST, Constants.HOLD_LIST, Constants.userBody(this), new HoldThaaliLoadResponseListener(this, progress), new HoldThaaliLoadErrorListener(this, progress)));
    }

    /** The form; the confirm button is left to HoldThaaliConfirmListener, which closes it only on success. */
    private void showForm(JSONObject object) {
        // The date fields are fetched again for each form, so form() always reads the fields of
        // the form opened last.
        View view = getLayoutInflater().inflate(R.layout.hold_thaali_form, null);
        startDate = view.findViewById(R.id.start_date);
        endDate = view.findViewById(R.id.end_date);
        // pickDate gets -1 from the start field and -2 from the end field, so the date listener
        // tells the two fields apart by this value.
        startDate.setOnClickListener(v -> pickDate(-1));
        endDate.setOnClickListener(v -> pickDate(-2));
        // A new hold starts with empty dates, while an existing one shows its saved dates.
        if (object != null) {
            startDate.setText(object.optString("start_date"));
            endDate.setText(object.optString("end_date"));
        }
        final AlertDialog form = new AlertDialog.Builder(this)
                .setTitle("Hold Thaali")
                .setView(view)
                .setPositiveButton("Confirm", null)
                .setNegativeButton("Cancel", new HoldThaaliDismissListener(this))
                .show();
        final HoldThaaliConfirmListener confirm = new HoldThaaliConfirmListener(this, object);
        form.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> confirm.onClick(form, AlertDialog.BUTTON_POSITIVE));
    }

    private void pickDate(int id) {
        // The picker always opens at today's date, even when the field already holds one.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new HoldThaaliDateSetListener(this, id), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The form dialog is passed on so the add response listener can close it after the server
     * answers.
     */
    private void add(DialogInterface dialog) {
        ProgressDialog progress = ProgressDialog.show(this, "", "Please wait...");
        Volley.newRequestQueue(this).add(new HoldThaaliAddRequest(this, Request.Method.POST, Constants.HOLD_ADD, form(null), new HoldThaaliAddResponseListener(this, progress, dialog), new HoldThaaliAddErrorListener(this, progress)));
    }

    private void update(String id, DialogInterface dialog) {
        ProgressDialog progress = ProgressDialog.show(this, "", "Please wait...");
        Volley.newRequestQueue(this).add(new HoldThaaliUpdateRequest(this, Request.Method.POST, Constants.HOLD_UPDATE, form(id), new HoldThaaliUpdateResponseListener(this, progress, dialog), new HoldThaaliUpdateErrorListener(this, progress)));
    }

    /** The form's dates, and the hold's id when one is changed. */
    private JSONObject form(String id) {
        // Builds on the user body. For an edit of hold 5 it posts start_date, end_date and id 5; a
        // new hold has no id key.
        JSONObject body = Constants.userBody(this);
        try {
            body.put("start_date", startDate.getText().toString());
            body.put("end_date", endDate.getText().toString());
            if (id != null)
                body.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public static ArrayList<JSONObject> getList(HoldThaaliActivity a) {
        return a.list;
    }

    public static ArrayAdapter<JSONObject> getAdapter(HoldThaaliActivity a) {
        return a.adapter;
    }

    public static Dialog getDialog(HoldThaaliActivity a) {
        return a.dlg;
    }

    /**
     * Returns the dialog it stored, so a caller can assign and use it in one expression.
     */
    public static Dialog setDialog(HoldThaaliActivity a, Dialog v) {
        a.dlg = v;
        return v;
    }

    /**
     * Lets the listener classes fetch the list again, including the offline check.
     */
    public static void reload(HoldThaaliActivity a) {
        a.load();
    }

    public static TextView getStartDateField(HoldThaaliActivity a) {
        return a.startDate;
    }

    public static TextView getEndDateField(HoldThaaliActivity a) {
        return a.endDate;
    }

    public static void update(HoldThaaliActivity a, String id, DialogInterface dialog) {
        a.update(id, dialog);
    }

    public static void create(HoldThaaliActivity a, DialogInterface dialog) {
        a.add(dialog);
    }
}
