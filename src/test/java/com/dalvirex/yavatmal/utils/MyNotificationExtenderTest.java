/*
 * Runs MyNotificationExtender by starting it as a service with JSON payloads, then checks what
 * each push type changes. An admin push sets the stored user's admin and appointment flags. A
 * message push adds a dated row to an open notification list. A niyyat_status push confirms a
 * stored niyyat on an open list. Any other type is reported as unhandled and changes nothing. The
 * stored user and database are read back through Session and DatabaseHelper on the same
 * application.
 */
package com.dalvirex.yavatmal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.NotificationActivity;
import com.dalvirex.pune.NotificationActivityTest;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.yavatmal.model.UserDTO;
import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyNotificationExtenderTest extends RoboTest {
    private SessionManagerPref session;
    private DatabaseHelper db;

    @Before
    public void helpers() {
        session = Session.GetInstance(RuntimeEnvironment.getApplication());
        db = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
    }

    private MyNotificationExtender push(String data) {
        return push(data, null, null);
    }

    /**
     * startCommand runs onStartCommand, which hands the parsed payload to onNotificationProcessing
     * before returning, so the push's effects can be checked on the next line. Title and body
     * travel as extras apart from the JSON data, and are null when not given.
     */
    private MyNotificationExtender push(String data, String title, String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNotificationExtender.class)
                .putExtra(NotificationExtenderService.PAYLOAD, data).putExtra("title", title).putExtra("body", body);
        return Robolectric.buildService(MyNotificationExtender.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Stores niyyat id 4 for miqaat 2. It starts unconfirmed, with status 0, which the list shows
     * as "Not confirmed".
     */
    private void niyyat() throws Exception {
        db.insertNiyyat(new JSONObject("{\"id\":4,\"miqaat_id\":2,\"miqaat_name\":\"Ashara\",\"date\":\"2026-12-01\",\"thaal\":2}"));
    }

    @Test
    public void adminSetsAdminAndAppointmentFlags() {
        push("{\"type\":\"admin\",\"value\":true,\"appointment\":1}");
        // With no user stored, the admin push must not create a login.
        assertFalse(session.IsLogin());
        session.setUserDetail(new Gson().fromJson("{\"id\":2,\"admin\":false,\"appointment\":false}", UserDTO.class));
        // "value" sets the admin flag. "appointment" 1 turns the appointment flag on and 2 turns
        // it off, as the next push checks.
        push("{\"type\":\"admin\",\"value\":true,\"appointment\":1}");
        assertTrue(session.getUserDetail().isAdmin());
        assertTrue(session.getUserDetail().isAppointment());
        push("{\"type\":\"admin\",\"value\":false,\"appointment\":2}");
        assertFalse(session.getUserDetail().isAdmin());
        assertFalse(session.getUserDetail().isAppointment());
    }

    @Test
    public void pushesFillAndReloadTheOpenLists() throws Exception {
        db.insertNotification("Older", "Text");
        NotificationActivity notifications = NotificationActivityTest.open(0).get();
        // The message row takes its title and body from the extras, not from the JSON data, and is
        // dated today in yyyy-MM-dd.
        push("{\"type\":\"message\"}", "Urs Mubarak", "Majlis at 8");
        assertEquals("Urs Mubarak", NotificationActivityTest.shown(notifications, 2, 0, R.id.title));
        assertEquals("Majlis at 8", NotificationActivityTest.shown(notifications, 2, 0, R.id.detail));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), NotificationActivityTest.shown(notifications, 2, 0, R.id.date));

        niyyat();
        // This list is already open when the push arrives, so the status change must reach the
        // screen that is showing, not only the database.
        NotificationActivity myNiyyat = NotificationActivityTest.open(2).get();
        assertEquals("Not confirmed", NotificationActivityTest.shown(myNiyyat, 1, 0, R.id.detail));
        push("{\"type\":\"niyyat_status\",\"id\":4}");
        assertEquals("Confirmed", NotificationActivityTest.shown(myNiyyat, 1, 0, R.id.detail));
    }

    @Test
    public void otherTypeIsNotHandledAndChangesNothing() throws Exception {
        session.setUserDetail(new Gson().fromJson("{\"id\":1,\"admin\":true,\"appointment\":true}", UserDTO.class));
        niyyat();
        String data = "{\"type\":\"message\",\"value\":false,\"appointment\":0,\"id\":4}";
        // push(data) has already run the payload once. Calling onNotificationProcessing directly
        // reads its return value: an unhandled type gives false, even though the payload carries
        // the admin, appointment and niyyat id fields that other types act on.
        assertFalse(push(data).onNotificationProcessing(new OSNotificationReceivedResult(new JSONObject(data))));
        assertTrue(session.getUserDetail().isAdmin() && session.getUserDetail().isAppointment());
        Cursor cursor = db.getNyyat();
        cursor.moveToFirst();
        // Status is still 0, so the niyyat stays unconfirmed.
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("status")));
        cursor.close();
    }
}
