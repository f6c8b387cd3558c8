/*
 * Exercises HoldThaaliActivity, which lists a user's thaali holds and lets the user add or edit
 * one in a dialog form with start and end date pickers. open() signs in user 2 and clicks
 * MainActivity's menu item. It then builds the hold screen from the intent that MainActivity
 * started, and keeps its ListView in a field that row() reads. Every test waits for the first load
 * to produce one row before acting. pick() drives a date field's DatePickerDialog from opening to
 * confirmation.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.stub.StubServer;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HoldThaaliActivityTest extends RoboTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ListView list;

    /** User 2 opens the screen from MainActivity's menu. */
    private HoldThaaliActivity open() {
        Session.GetInstance(ctx).setUserDetail(new Gson().fromJson("{\"id\":2,\"name\":\"Husain Bhai Yavatmalwala\"}", UserDTO.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_hold_thaali);
        // getNextStartedActivity returns the intent that the menu click fired, so the hold screen
        // is built from the same extras the app passes.
        HoldThaaliActivity activity = Robolectric.buildActivity(HoldThaaliActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.hold_list);
        return activity;
    }

    private JSONObject row(int i) {
        // Adapter items are JSONObjects, so a row can be checked field by field, for example
        // end_date.
        return (JSONObject) list.getAdapter().getItem(i);
    }

    private static void pick(AlertDialog form, int field, int year, int month, int day) {
        form.findViewById(field).performClick();
        // Clicking the date field makes a DatePickerDialog the latest dialog; the month argument
        // is zero-based, so 0 is January and 11 is December.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the picker's callback, so the chosen date reaches the form
        // before the next button click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a message dialog with this text was shown (the reload's progress dialog comes after it). */
    private static boolean shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
                return true;
        return false;
    }

    @Test
    public void addChecksDatesThenAddsOnce() throws Exception {
        HoldThaaliActivity activity = open();
        waitFor(() -> list.getAdapter().getCount() == 1);
        activity.findViewById(R.id.hold_add).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // With no dates chosen, OK is rejected in order: first the start date, then the end date,
        // each with its own toast.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Select Start Date", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.start_date, 2027, 0, 10);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Select End Date", ShadowToast.getTextOfLatestToast());
        // An end date of January 5 against a start of January 10 must be refused in a dialog while
        // the form stays open.
        pick(form, R.id.end_date, 2027, 0, 5);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "End date is before start date".equals(dialogMessage()));
        assertTrue(form.isShowing());
        // Moving the end to January 12 makes the range valid. The list grows from one row to two,
        // and the new row's end_date reads 2027-01-12, because picker month 0 is stored as 01.
        pick(form, R.id.end_date, 2027, 0, 12);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(shown("Successful Added"));
        assertFalse(form.isShowing());
        assertEquals("2027-01-12", row(1).getString("end_date"));
    }

    @Test
    public void tapOpensFilledFormAndUpdates() throws Exception {
        open();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Tapping row 0 opens the same form filled from that hold, whose start date is 2026-12-20.
        list.performItemClick(null, 0, 0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2026-12-20", text((TextView) form.findViewById(R.id.start_date)));
        pick(form, R.id.end_date, 2026, 11, 27);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An update keeps the count at one and only changes the row's end date, to 2026-12-27
        // (picker month 11).
        waitFor(() -> list.getAdapter().getCount() == 1 && "2026-12-27".equals(row(0).optString("end_date")));
        assertTrue(shown("Successful Updated"));
        assertFalse(form.isShowing());
    }

    @Test
    public void offlineDialogRetryReloads() throws Exception {
        // The network is turned off before the screen opens; after retryOffline, the reload must
        // still bring back the single row.
        offline();
        open();
        retryOffline();
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void failedCallShowsError() throws Exception {
        // the stand-in loses its holds, so hold/list fails with HTTP 400
        StubServer.data.remove("holds");
        open();
        // Without that data the first load fails, and the test only waits for the generic error
        // text.
        waitFor(() -> "Error on Call Request!".equals(dialogMessage()));
    }
}
