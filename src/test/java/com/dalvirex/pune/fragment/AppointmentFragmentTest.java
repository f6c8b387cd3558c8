/*
 * Robolectric tests for the user's AppointmentFragment on MainActivity screen 2. open stores a
 * user in Session, builds MainActivity, loads screen 2 and takes the fragment from the static
 * MainActivity.fragment array. It then waits for the role spinner and, when online, for its two
 * entries. pickDate and pickTime drive the fragment's own date and time pickers. The tests cover
 * the picker limits, the order of field checks, booking, deleting and offline retry, checking the
 * DatabaseHelper appointment table and whether slot 0 of the fragment array was replaced.
 */
package com.dalvirex.pune.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.server.Constants;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppointmentFragmentTest extends RoboTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private AppointmentFragment fragment;

    private void open() throws Exception {
        // The user has to be in Session before MainActivity is built.
        Session.GetInstance(ctx).setUserDetail(new Gson().fromJson("{\"id\":2,\"its\":\"30405678\",\"name\":\"Husain Bhai Yavatmalwala\"}", UserDTO.class));
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.LoadScreen(2, new Bundle());
        fragment = (AppointmentFragment) MainActivity.fragment[2];
        // When Constants.CheckInternet reports no connection, the count wait is skipped, because
        // the spinner then stays empty until a retry.
        waitFor(() -> fragment.role != null);
        if (Constants.CheckInternet(ctx))
            waitFor(() -> fragment.role.getCount() == 2);
    }

    private void pickDate(int year, int month, int day) {
        fragment.date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero based, so month 2 becomes the third month in the field text.
        picker.updateDate(year, month, day);
        // OK fires the picker's set listener, and idling runs anything it posts before the caller
        // checks the field, a toast or a dialog.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickTime(int hour, int minute) {
        fragment.time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns null until that row is laid out, so the helper
        // waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rolesLoadAndPickersKeepToFutureDaysAndOfficeHours() throws Exception {
        open();
        assertEquals("Secretary", fragment.role.getItemAtPosition(1));
        // A past date is refused with a toast and leaves the field empty.
        pickDate(2020, 0, 1);
        assertEquals("Invalid Date!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fragment.date));
        pickDate(2099, 2, 5);
        assertEquals("2099-03-05", text(fragment.date));
        // The time checks run with role 1 selected. 11:00 is refused with a dialog, 18:30 is shown
        // in 12-hour form, and 20:30 is refused while the field keeps its earlier value.
        fragment.role.setSelection(1);
        pickTime(11, 0);
        assertEquals("Select Time between Office Time", dialogMessage());
        assertEquals("", text(fragment.time));
        pickTime(18, 30);
        assertEquals("06:30 PM", text(fragment.time));
        pickTime(20, 30);
        assertEquals("06:30 PM", text(fragment.time));
    }

    @Test
    public void bookChecksFieldsInOrderThenKeepsAndListsIt() throws Exception {
        open();
        // Slot 0 is saved so that the later assertNotSame shows booking replaced it.
        Fragment dashboard = MainActivity.fragment[0];
        View submit = fragment.getView().findViewById(R.id.submit);
        String[] messages = {"Select appointment date!", "Select appointment time!", "Enter reason for appointment!", "Enter Contact No.!"};
        String[] values = {"2099-03-05", "11:30 AM", "Nikah", "9800000002"};
        TextView[] fields = {fragment.date, fragment.time, fragment.reason, fragment.contact};
        // Each pass clicks submit, expects the message for the first empty field, then fills that
        // field. This proves the checks run in the order date, time, reason, contact.
        for (int i = 0; i < 4; i++) {
            submit.performClick();
            assertEquals(messages[i], dialogMessage());
            fields[i].setText(values[i]);
        }
        submit.performClick();
        waitFor(() -> "Appointment booked with Amil Saheb".equals(dialogMessage()));
        // Booking stores one row locally, and the list then shows it.
        assertEquals(1, DatabaseHelper.getHelper(ctx).getAppointment().getCount());
        assertEquals("Nikah", text(row(0).findViewById(R.id.reason)));
        // After booking, date, time and reason are cleared, while contact keeps its value.
        assertEquals("", text(fragment.date) + text(fragment.time) + text(fragment.reason));
        assertEquals("9800000002", text(fragment.contact));
        assertNotSame(dashboard, MainActivity.fragment[0]);
    }

    @Test
    public void tapAsksThenDeletesOnServerAndLocally() throws Exception {
        // The row is inserted before the screen opens, so the list starts with one item.
        DatabaseHelper.getHelper(ctx).insertAppointment(new JSONObject("{\"id\":1,\"role\":\"Amil Saheb\",\"date\":\"2026-12-20\",\"time\":\"11:30 AM\",\"reason\":\"Nikah\"}"));
        open();
        Fragment dashboard = MainActivity.fragment[0];
        row(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, fragment.adapter.getItemCount());
        row(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button deletes on the server, then removes the local row and the list item
        // and replaces slot 0.
        waitFor(() -> "Appointment deleted".equals(dialogMessage()));
        assertEquals(0, DatabaseHelper.getHelper(ctx).getAppointment().getCount());
        assertEquals(0, fragment.adapter.getItemCount());
        assertNotSame(dashboard, MainActivity.fragment[0]);
    }

    @Test
    public void offlineShowsRetryThatReloads() throws Exception {
        offline();
        open();
        // Opened offline, the role spinner stays empty. retryOffline then loads both entries and
        // leaves fragment.dialog null.
        assertEquals(0, fragment.role.getCount());
        retryOffline();
        waitFor(() -> fragment.role.getCount() == 2);
        assertNull(fragment.dialog);
    }
}
