/*
 * Keeps local copies in the SQLite file community.db, version 1. A single process-wide helper from
 * getHelper creates four tables on first open. The insert methods turn a JSON object's keys
 * directly into column names through values. Niyyat rows start at status 0 and confirmNiyyat sets
 * 1, appointments can be deleted by id, and notifications get today's date on insert. The read
 * methods return open Cursors, which the caller must close.
 */
package com.dalvirex.pune.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's own copy of what the user booked: niyyat (with the confirmed status the push
 * message sets), appointments, notifications and jamatkhana bookings.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Created lazily and then shared by every caller.
     */
    private static DatabaseHelper helper;

    private DatabaseHelper(Context context) {
        super(context, "community.db", null, 1);
    }

    /**
     * Synchronized, so two threads cannot build two helpers. It keeps the application context, so
     * the singleton does not hold on to the calling activity.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (helper == null)
            helper = new DatabaseHelper(context.getApplicationContext());
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The niyyat and appointment ids lack AUTOINCREMENT, so an "id" in the inserted JSON sets
        // them. The notification and jamatkhana ids use AUTOINCREMENT, never reuse a value, and
        // make their "ORDER BY id DESC" queries list the newest first.
        db.execSQL("CREATE TABLE niyyat (id INTEGER PRIMARY KEY, miqaat_id INTEGER, miqaat_name TEXT, date TEXT,"
                + " thaal INTEGER, zabihat INTEGER, contribution TEXT, status INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE appointment (id INTEGER PRIMARY KEY, role TEXT, date TEXT, time TEXT, reason TEXT)");
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT, date TEXT)");
        db.execSQL("CREATE TABLE jamatkhana (id INTEGER PRIMARY KEY AUTOINCREMENT, jamatkhana_id INTEGER, name TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every value is stored through getString, so numbers arrive as strings and SQLite's INTEGER
     * affinity turns them back into numbers. Example: {"id":"3","role":"x"} becomes id 3 and role
     * 'x'. A key with no matching column makes the insert fail.
     */
    private static ContentValues values(JSONObject object) throws JSONException {
        ContentValues values = new ContentValues();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, object.getString(key));
        }
        return values;
    }

    public void insertNiyyat(JSONObject niyyat) throws JSONException {
        getWritableDatabase().insert("niyyat", null, values(niyyat));
    }

    public void updateNiyyat(JSONObject niyyat) throws JSONException {
        // Writes every key, id included, into the row matched by the object's own "id"; an object
        // with no "id" throws JSONException.
        getWritableDatabase().update("niyyat", values(niyyat), "id = ?", new String[]{niyyat.getString("id")});
    }

    /**
     * date is TEXT, so DESC sorts by string and matches the calendar only for forms like
     * yyyy-MM-dd.
     */
    public Cursor getNyyat() {
        return getReadableDatabase().rawQuery("SELECT * FROM niyyat ORDER BY date DESC", null);
    }

    /**
     * Sets only status; an id with no row updates nothing.
     */
    public void confirmNiyyat(int id) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        getWritableDatabase().update("niyyat", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void insertAppointment(JSONObject appointment) throws JSONException {
        getWritableDatabase().insert("appointment", null, values(appointment));
    }

    public Cursor getAppointment() {
        // Sorts by date and then time, both as text.
        return getReadableDatabase().rawQuery("SELECT * FROM appointment ORDER BY date, time", null);
    }

    public void deleteAppointment(int id) {
        getWritableDatabase().delete("appointment", "id = ?", new String[]{String.valueOf(id)});
    }

    /** Keeps a received push with today's date. */
    public void insertNotification(String title, String message) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        // Formatted in the device's default time zone: four-digit year, month and day joined by
        // dashes.
        values.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        getWritableDatabase().insert("notification", null, values);
    }

    public Cursor getNotifications() {
        // AUTOINCREMENT ids follow insertion order, so the newest notification comes first.
        return getReadableDatabase().rawQuery("SELECT * FROM notification ORDER BY id DESC", null);
    }

    public void insertJamatkhana(JSONObject booking) throws JSONException {
        getWritableDatabase().insert("jamatkhana", null, values(booking));
    }

    public Cursor getJamatkhana() {
        return getReadableDatabase().rawQuery("SELECT * FROM jamatkhana ORDER BY id DESC", null);
    }
}
