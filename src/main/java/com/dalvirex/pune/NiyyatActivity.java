/*
 * Edits the niyyat for one miqaat. onCreate shows the miqaat's name and description from the
 * intent and seeds the counts and contribution from its extras. load then asks the server for a
 * saved niyyat. count and save are wired to layout buttons, and save sends each amount only when
 * its check box is ticked. The separate load and save listener classes use the static accessors to
 * fill the fields, record the saved id and flag, and reach the dialog. The two counts are static,
 * so they are shared by every instance.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's niyyat for one miqaat (the extras the miqaat list passes): thaal and zabihat counts,
 * a contribution, loaded from the server and saved back.
 */
public class NiyyatActivity extends Activity {
    /**
     * Static rather than per instance; onCreate resets it from the intent each time the screen
     * opens.
     */
    private static int thaalCount;
    private static int zabihatCount;
    private CheckBox thaalCheck;
    private CheckBox zabihatCheck;
    private CheckBox contributionCheck;
    private TextView thaalText;
    private TextView zabihatText;
    private EditText contributionText;
    private View content;
    /**
     * Id of the saved niyyat, used only when saved is true.
     */
    private int id;
    /**
     * Stays false until a listener calls setSaved; it decides whether save sends an id.
     */
    private boolean saved;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niyyat);
        thaalCheck = findViewById(R.id.thaal_check);
        zabihatCheck = findViewById(R.id.zabihat_check);
        contributionCheck = findViewById(R.id.contribution_check);
        thaalText = findViewById(R.id.thaal_count);
        zabihatText = findViewById(R.id.zabihat_count);
        contributionText = findViewById(R.id.contribution);
        content = findViewById(R.id.niyyat_saved);
        ((TextView) findViewById(R.id.miqaat_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.miqaat_desc)).setText(getIntent().getStringExtra("desc"));
        // The miqaat's own counts are the starting values; a saved niyyat replaces them.
        thaalCount = getIntent().getIntExtra("thaal", 0);
        zabihatCount = getIntent().getIntExtra("zabihat", 0);
        contributionText.setText(String.valueOf(getIntent().getIntExtra("contribution", 0)));
        refresh();
        load();
    }

    private void load() {
        // Offline, the dialog is stored and its retry button gets NiyyatDismissListener; no
        // request is sent.
        if (!Constants.CheckInternet(this)) {
            dialog = DialogUtil.NoInternet(this);
            dialog.findViewById(R.id.retry).setOnClickListener(new NiyyatDismissListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(this, null, "Loading...");
        JSONObject body = Constants.userBody(this);
        try {
            // An absent id extra sends miqaat_id 0.
            body.put("miqaat_id", getIntent().getIntExtra("id", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(this).add(new NiyyatLoadRequest(this, Request.Method.POST, Constants.NIYYAT_GET, body, new NiyyatLoadResponseListener(this, progress), new NiyyatLoadErrorListener(this, progress)));
    }

    /** The plus and minus buttons (android:onClick) set the counts. */
    public void count(View view) {
        int button = view.getId();
        if (button == R.id.thaal_plus) thaalCount++;
        // Minus stops at zero, so from a count of 1 two presses give 0 and then 0 again. Plus has
        // no upper bound.
        if (button == R.id.thaal_minus && thaalCount > 0) thaalCount--;
        if (button == R.id.zabihat_plus) zabihatCount++;
        if (button == R.id.zabihat_minus && zabihatCount > 0) zabihatCount--;
        refresh();
    }

    /** The save button (android:onClick): a saved niyyat is sent with its id, a new one without. */
    public void save(View view) {
        ProgressDialog progress = ProgressDialog.show(this, null, "Saving...");
        JSONObject body = Constants.userBody(this);
        try {
            body.put("miqaat_id", getIntent().getIntExtra("id", 0));
            if (saved)
                body.put("id", id);
            // An unticked box sends zero whatever the count, so a thaal count of 3 with its box
            // unticked posts thaal 0.
            body.put("thaal", thaalCheck.isChecked() ? thaalCount : 0);
            body.put("zabihat", zabihatCheck.isChecked() ? zabihatCount : 0);
            // The contribution goes as the typed text, and an unticked box sends the string "0"
            // rather than a number.
            body.put("contribution", contributionCheck.isChecked() ? contributionText.getText().toString() : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(this).add(new NiyyatSaveRequest(this, Request.Method.POST, Constants.NIYYAT_SAVE, body,
                new NiyyatSaveResponseListener(this, progress, new SimpleDateFormat("yyyy-MM-dd"), new Date()), new NiyyatSaveErrorListener(this, progress)));
    }

    /** Shows the counts in their text fields. */
    private void refresh() {
        thaalText.setText(String.valueOf(thaalCount));
        zabihatText.setText(String.valueOf(zabihatCount));
    }

    /**
     * Static accessors for the listener classes; each setter returns the value it stored.
     */
    public static CheckBox getThaalCheckBox(NiyyatActivity a) { return a.thaalCheck; }
    public static int getThaalCount() { return thaalCount; }
    public static int setThaalCount(int v) { thaalCount = v; return v; }
    public static TextView getThaalView(NiyyatActivity a) { return a.thaalText; }
    public static CheckBox getZabihatCheckBox(NiyyatActivity a) { return a.zabihatCheck; }
    public static int getZabihatCount() { return zabihatCount; }
    public static int setZabihatCount(int v) { zabihatCount = v; return v; }
    public static TextView getZabihatView(NiyyatActivity a) { return a.zabihatText; }
    public static CheckBox getContributionCheckBox(NiyyatActivity a) { return a.contributionCheck; }
    public static EditText getContributionField(NiyyatActivity a) { return a.contributionText; }
    public static View getContentView(NiyyatActivity a) { return a.content; }
    public static int getId(NiyyatActivity a) { return a.id; }
    public static int setId(NiyyatActivity a, int v) { a.id = v; return v; }
    public static boolean isSaved(NiyyatActivity a) { return a.saved; }
    public static boolean setSaved(NiyyatActivity a, boolean v) { a.saved = v; return v; }
    public static Dialog getDialog(NiyyatActivity a) { return a.dialog; }
    public static Dialog setDialog(NiyyatActivity a, Dialog v) { a.dialog = v; return v; }
    public static void load(NiyyatActivity a) { a.load(); }
    public static void refresh(NiyyatActivity a) { a.refresh(); }
}
