/*
 * Tests NiyyatActivity, where a user sets thaal and zabihat counts and a contribution for a miqaat
 * passed in through intent extras. Saves are checked against the local table that
 * DatabaseHelper.getNyyat reads. open() stores the user and builds the activity. If setup showed a
 * ProgressDialog, open() waits for it to close. save() clicks save and waits for the progress
 * dialog that follows. Tests check both the dialog text and the local row, which niyyat() flattens
 * into a '|'-joined string.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.fragment.DashboardFragment;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NiyyatActivityTest extends RoboTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private NiyyatActivity open(int user, int miqaat, String name) throws Exception {
        Session.GetInstance(ctx).setUserDetail(new Gson().fromJson("{\"id\":" + user + "}", UserDTO.class));
        Intent intent = new Intent(ctx, NiyyatActivity.class).putExtra("id", miqaat).putExtra("name", name)
                .putExtra("desc", "Majlis").putExtra("thaal", 1).putExtra("zabihat", 0).putExtra("contribution", 500);
        NiyyatActivity activity = Robolectric.buildActivity(NiyyatActivity.class, intent).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The instanceof check keeps open() from waiting on an unrelated earlier dialog when setup
        // showed no progress dialog.
        if (progress instanceof ProgressDialog)
            waitFor(() -> !progress.isShowing());
        return activity;
    }

    private static void save(NiyyatActivity activity) throws Exception {
        activity.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is captured right after the click, so it is the one this save opened.
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void newNiyyatIsInsertedThenUpdatedWithItsId() throws Exception {
        NiyyatActivity activity = open(1, 1, "Ashara Mubaraka");
        assertEquals(View.GONE, activity.findViewById(R.id.niyyat_saved).getVisibility());
        assertEquals("500", text((EditText) activity.findViewById(R.id.contribution)));
        // Thaal goes from the extra's 1 to 2; with thaal and contribution ticked, zabihat stays 0
        // in the saved row.
        activity.findViewById(R.id.thaal_plus).performClick();
        ((CheckBox) activity.findViewById(R.id.thaal_check)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.contribution_check)).setChecked(true);
        activity.findViewById(R.id.save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Niyyat saved", dialogMessage());
        // A successful save leaves a DashboardFragment in MainActivity's slot 0.
        assertTrue(MainActivity.fragment[0] instanceof DashboardFragment);
        assertEquals("2|1|Ashara Mubaraka|2|0|500", niyyat());

        // Reopening the same miqaat shows the saved mark and the stored counts. This second save
        // is therefore an update, and niyyat() still finds exactly one row.
        activity = open(1, 1, "Ashara Mubaraka");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.niyyat_saved).getVisibility());
        assertEquals("2", text((TextView) activity.findViewById(R.id.thaal_count)));
        assertTrue(((CheckBox) activity.findViewById(R.id.contribution_check)).isChecked());
        activity.findViewById(R.id.thaal_minus).performClick();
        ((CheckBox) activity.findViewById(R.id.zabihat_check)).setChecked(true);
        activity.findViewById(R.id.zabihat_plus).performClick();
        activity.findViewById(R.id.save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Niyyat updated", dialogMessage());
        assertEquals("2|1|Ashara Mubaraka|1|1|500", niyyat());
    }

    private String niyyat() {
        Cursor c = DatabaseHelper.getHelper(ctx).getNyyat();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Column 3 is not part of the compared string; the assertion above requires the table to
        // hold exactly one niyyat.
        return c.getInt(0) + "|" + c.getInt(1) + "|" + c.getString(2) + "|" + c.getInt(4) + "|" + c.getInt(5) + "|" + c.getString(6);
    }

    @Test
    public void failedSaveKeepsTheScreen() throws Exception {
        NiyyatActivity activity = open(1, 1, "Ashara Mubaraka");
        // Saving with nothing ticked is refused with a prompt.
        save(activity);
        assertEquals("Choose thaal, zabihat or a contribution", dialogMessage());
        ((CheckBox) activity.findViewById(R.id.contribution_check)).setChecked(true);
        ((EditText) activity.findViewById(R.id.contribution)).setText("");
        save(activity);
        assertEquals("Error on Call Request!", dialogMessage());
        assertFalse(activity.isFinishing());
        assertEquals(0, DatabaseHelper.getHelper(ctx).getNyyat().getCount());
    }

    @Test
    public void offlineRetryReloadsAndFailedLoadCloses() throws Exception {
        offline();
        NiyyatActivity activity = open(2, 2, "Milad Mubarak");
        // User 2 already has a niyyat for miqaat 2; after the retry it loads with zabihat ticked
        // and set to 1.
        retryOffline();
        waitFor(() -> activity.findViewById(R.id.niyyat_saved).getVisibility() == View.VISIBLE);
        assertTrue(((CheckBox) activity.findViewById(R.id.zabihat_check)).isChecked());
        assertEquals("1", text((TextView) activity.findViewById(R.id.zabihat_count)));

        // Miqaat 9 fails to load, so the error dialog shows and the activity closes itself.
        NiyyatActivity unknown = open(2, 9, "Unknown");
        waitFor(unknown::isFinishing);
        assertEquals("Error on Call Request!", dialogMessage());
    }
}
