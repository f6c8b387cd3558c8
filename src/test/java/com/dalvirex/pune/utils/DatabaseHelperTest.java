/*
 * Robolectric tests for DatabaseHelper's niyyat and appointment tables on the application context.
 * The niyyat test chains an insert, an update by id and a confirm, then reads the table back
 * through a Cursor. The appointment test inserts two rows, deletes one by id and reads back the
 * row that remains.
 */
package com.dalvirex.pune.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.dalvirex.RoboTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class DatabaseHelperTest extends RoboTest {
    private DatabaseHelper db;

    @Before
    public void open() {
        db = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void niyyatInsertUpdateListConfirm() throws Exception {
        db.insertNiyyat(new JSONObject("{\"id\":4,\"miqaat_id\":2,\"miqaat_name\":\"Urs\",\"date\":\"2026-12-01\",\"thaal\":2,\"zabihat\":0,\"contribution\":\"500\"}"));
        // The update carries only id and thaal, so columns such as miqaat_name keep their inserted
        // values.
        db.updateNiyyat(new JSONObject("{\"id\":4,\"thaal\":3}"));
        // Confirming id 4 sets that row's status to 1.
        db.confirmNiyyat(4);
        Cursor cursor = db.getNyyat();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Urs", cursor.getString(cursor.getColumnIndex("miqaat_name")));
        assertEquals(3, cursor.getInt(cursor.getColumnIndex("thaal")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("status")));
    }

    @Test
    public void appointmentInsertListDelete() throws Exception {
        db.insertAppointment(new JSONObject("{\"id\":9,\"role\":\"Amil\",\"date\":\"2026-12-20\",\"time\":\"10:30\",\"reason\":\"Nikah\"}"));
        db.insertAppointment(new JSONObject("{\"id\":10,\"role\":\"Amil\",\"date\":\"2026-12-21\",\"time\":\"11:00\",\"reason\":\"Misaq\"}"));
        // Deleting id 9 leaves only the row with id 10.
        db.deleteAppointment(9);
        Cursor cursor = db.getAppointment();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // Column 0 holds the appointment id that was given in the inserted JSON.
        assertEquals(10, cursor.getInt(0));
        assertEquals("Misaq", cursor.getString(cursor.getColumnIndex("reason")));
    }
}
