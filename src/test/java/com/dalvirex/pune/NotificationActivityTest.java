/*
 * Robolectric tests for NotificationActivity. Each test puts rows in the shared DatabaseHelper,
 * opens the activity with an int "type" extra through open, and reads rows from its R.id.list
 * RecyclerView through shown. The first test checks that types 0, 1 and 2 list a notification, a
 * jamatkhana row and a niyyat row. The second checks that a NotificationActivity.REFRESH local
 * broadcast reloads the list and clears the session's notify flag while the activity is resumed.
 * It also checks that the same broadcast leaves the adapter unchanged after pause.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.utils.Session;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NotificationActivityTest extends RoboTest {
    private DatabaseHelper db;

    @Before
    public void helper() {
        // The helper comes from getHelper with the application context, and the activity reads the
        // rows inserted through it.
        db = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * setup drives the activity through create, start and resume. The method is static so other
     * test classes can open the screen too.
     */
    public static ActivityController<NotificationActivity> open(int type) {
        return Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", type)).setup();
    }

    /** The text of view `id` in row `row` of the shown list, once the list has that many rows. */
    public static String shown(NotificationActivity activity, int rows, int row, int id) throws Exception {
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildAt(row) returns null until the list has laid out that many rows, so the count is
        // awaited first.
        waitFor(() -> list.getChildCount() == rows);
        return text((TextView) list.getChildAt(row).findViewById(id));
    }

    private void notification(String title) {
        db.insertNotification(title, "Text");
    }

    @Test
    public void eachTypeListsItsTable() throws Exception {
        notification("Urs Mubarak");
        db.insertJamatkhana(new JSONObject("{\"jamatkhana_id\":3,\"name\":\"Saifee Hall\",\"date\":\"2026-12-20\"}"));
        db.insertNiyyat(new JSONObject("{\"id\":4,\"miqaat_id\":2,\"miqaat_name\":\"Ashara\",\"date\":\"2026-12-01\",\"thaal\":2}"));
        assertEquals("Urs Mubarak", shown(open(0).get(), 1, 0, R.id.title));
        assertEquals("Saifee Hall", shown(open(1).get(), 1, 0, R.id.title));
        NotificationActivity niyyat = open(2).get();
        assertEquals("Ashara", shown(niyyat, 1, 0, R.id.title));
        // This niyyat was inserted without confirmNiyyat, so its detail view shows the unconfirmed
        // text.
        assertEquals("Not confirmed", shown(niyyat, 1, 0, R.id.detail));
    }

    @Test
    public void refreshReloadsWhileShownAndClearsNotify() throws Exception {
        // Notify starts true so that the later assertFalse shows the refresh cleared it.
        Session.GetInstance(RuntimeEnvironment.getApplication()).setNotify(true);
        ActivityController<NotificationActivity> controller = open(0);
        notification("First");
        // The row is inserted after the activity opened, so it can only appear through the reload
        // that the broadcast triggers.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(NotificationActivity.REFRESH));
        assertEquals("First", shown(controller.get(), 1, 0, R.id.title));
        assertFalse(Session.GetInstance(RuntimeEnvironment.getApplication()).getNotify());
        // After pause, the second broadcast must not reload the list, so the adapter keeps one
        // item although the table holds two.
        controller.pause();
        notification("Second");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(NotificationActivity.REFRESH));
        // Idling delivers anything the broadcast posted before the count is read, so an unchanged
        // count is not just a message still waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NotificationActivity.getAdapter(controller.get()).getItemCount());
    }
}
