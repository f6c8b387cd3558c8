/*
 * Robolectric tests for MainActivity screens 4, 5 and 6: jamatkhana booking, the idara list and
 * the contact details. open stores user id 2 in Session, builds MainActivity, loads a screen with
 * the static LoadScreen and idles the main looper, so the fragment transaction has run before
 * views are looked up. Each screen is also tested after offline() and retryOffline(). assertBooked
 * checks that a booking left exactly one row in the DatabaseHelper jamatkhana table.
 */
package com.dalvirex.pune.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ContactIdaraJamatkhanaTest extends RoboTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private MainActivity open(int screen) {
        Session.GetInstance(ctx).setUserDetail(new Gson().fromJson("{\"id\":2}", UserDTO.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.LoadScreen(screen, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void contactShowsAddressAndHours() throws Exception {
        MainActivity activity = open(6);
        TextView time = activity.findViewById(R.id.time);
        // The time view stays empty until the contact data arrives, so its length serves as the
        // signal that loading finished.
        waitFor(() -> time.length() > 0);
        assertEquals("Saifee Masjid, 1 Camp Road, Pune", text(activity.findViewById(R.id.txt1)));
        assertEquals("office@example.com", text(activity.findViewById(R.id.email)));
        assertEquals("9800000100", text(activity.findViewById(R.id.phone)));
        // The opening and closing times are joined by a dash in one view.
        assertEquals("09:30 AM-06:00 PM", text(time));
    }

    @Test
    public void idaraShowsTheList() throws Exception {
        MainActivity activity = open(5);
        ListView list = activity.findViewById(R.id.list);
        // The list is made visible only after its data loads, so visibility is the signal to wait
        // for.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getCount());
        // With a null convert view, getView inflates a fresh row. text1 holds the name, and text2
        // holds the role and the phone.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Murtaza Bhai Camp", text(row.findViewById(android.R.id.text1)));
        assertEquals("Secretary, 9800000102", text(row.findViewById(android.R.id.text2)));
    }

    @Test
    public void offlineRetryReloadsContactAndIdara() throws Exception {
        offline();
        MainActivity activity = open(6);
        retryOffline();
        waitFor(() -> ((TextView) activity.findViewById(R.id.time)).length() > 0);
        offline();
        // Screen 5 is loaded into the same activity, so the second retry has to reload the idara
        // list rather than the contact screen.
        MainActivity.LoadScreen(5, new Bundle());
        retryOffline();
        waitFor(() -> activity.findViewById(R.id.list).getVisibility() == View.VISIBLE);
    }

    private void assertBooked(String message, int id, String name) throws Exception {
        waitFor(() -> message.equals(dialogMessage()));
        // The table is read only after the success message, since the row is stored when booking
        // succeeds.
        Cursor cursor = DatabaseHelper.getHelper(ctx).getJamatkhana();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // getColumnIndex finds columns by name, so these checks do not depend on column order.
        assertEquals(id, cursor.getInt(cursor.getColumnIndex("jamatkhana_id")));
        assertEquals(name, cursor.getString(cursor.getColumnIndex("name")));
    }

    @Test
    public void jamatkhanaBooksTheChosenOne() throws Exception {
        MainActivity activity = open(4);
        Spinner spinner = activity.findViewById(R.id.jamatkhana);
        // There are three entries: a prompt at position 0 followed by two jamatkhanas.
        waitFor(() -> spinner.getCount() == 3);
        assertEquals("Select Jamatkhana", spinner.getItemAtPosition(0));
        activity.findViewById(R.id.submit).performClick();
        // With the prompt selected, submit only shows a toast.
        assertEquals("Select a jamatkhana!!", ShadowToast.getTextOfLatestToast());
        spinner.setSelection(2);
        activity.findViewById(R.id.submit).performClick();
        // Position 2 books the jamatkhana with id 2.
        assertBooked("Jamatkhana booked", 2, "Burhani Hall");
    }

    @Test
    public void jamatkhanaOfflineRetriesLoadThenBooking() throws Exception {
        offline();
        MainActivity activity = open(4);
        retryOffline();
        Spinner spinner = activity.findViewById(R.id.jamatkhana);
        waitFor(() -> spinner.getCount() == 3);
        spinner.setSelection(1);
        // Going offline again before submit makes the booking itself wait for retryOffline, so the
        // retry must send the booking.
        offline();
        activity.findViewById(R.id.submit).performClick();
        retryOffline();
        assertBooked("Jamatkhana booked", 1, "Saifee Hall");
    }
}
